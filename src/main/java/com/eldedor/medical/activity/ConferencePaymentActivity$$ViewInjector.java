/*
 * Binds the payment screen's web view, progress bar and back button to its activity, and routes
 * back-button clicks to setClick. setClick takes no argument, so the clicked view is not passed
 * on. reset nulls the three fields again.
 */
package com.eldedor.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldedor.medical.R;

public class ConferencePaymentActivity$$ViewInjector<T extends com.eldedor.medical.activity.ConferencePaymentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.conference_payment_wap_progress, "field 'conference_payment_wap_progress'");
    target.conference_payment_wap_progress = finder.castView(view, R.id.conference_payment_wap_progress, "field 'conference_payment_wap_progress'");
    view = finder.findRequiredView(source, R.id.conference_payment_wap_open, "field 'conference_payment_wap_open'");
    target.conference_payment_wap_open = finder.castView(view, R.id.conference_payment_wap_open, "field 'conference_payment_wap_open'");
    // The back row is the only view given a listener, and it is debounced so rapid repeat taps are
    // dropped.
    view = finder.findRequiredView(source, R.id.conference_payment_back, "field 'conference_payment_back' and method 'setClick'");
    target.conference_payment_back = finder.castView(view, R.id.conference_payment_back, "field 'conference_payment_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.conference_payment_wap_progress = null;
    target.conference_payment_wap_open = null;
    target.conference_payment_back = null;
  }
}
