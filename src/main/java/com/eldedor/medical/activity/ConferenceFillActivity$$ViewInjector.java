/*
 * Binds the conference registration form's views to its activity. inject looks up each id in the
 * source view tree, casts the view to the field's type and stores it on the target. It also wires
 * the back and submit buttons to the target's setClick through debouncing listeners.
 * ButterKnife.inject in the activity's onCreate runs this after setContentView, so every id must
 * exist in that layout. reset undoes only the field half by nulling the same sixteen fields, and
 * the listeners stay on the views.
 */
package com.eldedor.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldedor.medical.R;

/**
 * Bound on T, a subtype of ConferenceFillActivity, so it can write that class's package-private
 * fields directly from the same package.
 */
public class ConferenceFillActivity$$ViewInjector<T extends com.eldedor.medical.activity.ConferenceFillActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each castView it still holds the plain View, and
    // that view is what receives a click listener below.
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a renamed or
    // removed layout id breaks at inject time instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.conference_fill_invoice_layout, "field 'conference_fill_invoice_layout'");
    target.conference_fill_invoice_layout = finder.castView(view, R.id.conference_fill_invoice_layout, "field 'conference_fill_invoice_layout'");
    view = finder.findRequiredView(source, R.id.conference_fill_unit, "field 'conference_fill_unit'");
    target.conference_fill_unit = finder.castView(view, R.id.conference_fill_unit, "field 'conference_fill_unit'");
    view = finder.findRequiredView(source, R.id.conference_fill_invoice_edit, "field 'conference_fill_invoice_edit'");
    target.conference_fill_invoice_edit = finder.castView(view, R.id.conference_fill_invoice_edit, "field 'conference_fill_invoice_edit'");
    view = finder.findRequiredView(source, R.id.conference_fill_sex_radio, "field 'conference_fill_sex_radio'");
    target.conference_fill_sex_radio = finder.castView(view, R.id.conference_fill_sex_radio, "field 'conference_fill_sex_radio'");
    view = finder.findRequiredView(source, R.id.conference_fill_name, "field 'conference_fill_name'");
    target.conference_fill_name = finder.castView(view, R.id.conference_fill_name, "field 'conference_fill_name'");
    view = finder.findRequiredView(source, R.id.conference_fill_address, "field 'conference_fill_address'");
    target.conference_fill_address = finder.castView(view, R.id.conference_fill_address, "field 'conference_fill_address'");
    view = finder.findRequiredView(source, R.id.conference_fill_departments, "field 'conference_fill_departments'");
    target.conference_fill_departments = finder.castView(view, R.id.conference_fill_departments, "field 'conference_fill_departments'");
    // The description names both the field and setClick because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.conference_fill_back, "field 'conference_fill_back' and method 'setClick'");
    target.conference_fill_back = finder.castView(view, R.id.conference_fill_back, "field 'conference_fill_back'");
    // The listener passes the clicked view on, and setClick tells back from submit by that view's
    // id. Being debouncing, it drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap triggers the action once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.conference_fill_job_title, "field 'conference_fill_job_title'");
    target.conference_fill_job_title = finder.castView(view, R.id.conference_fill_job_title, "field 'conference_fill_job_title'");
    view = finder.findRequiredView(source, R.id.conference_fill_payment_types, "field 'conference_fill_payment_types'");
    target.conference_fill_payment_types = finder.castView(view, R.id.conference_fill_payment_types, "field 'conference_fill_payment_types'");
    view = finder.findRequiredView(source, R.id.conference_fill_phone, "field 'conference_fill_phone'");
    target.conference_fill_phone = finder.castView(view, R.id.conference_fill_phone, "field 'conference_fill_phone'");
    view = finder.findRequiredView(source, R.id.conference_fill_mailbox, "field 'conference_fill_mailbox'");
    target.conference_fill_mailbox = finder.castView(view, R.id.conference_fill_mailbox, "field 'conference_fill_mailbox'");
    view = finder.findRequiredView(source, R.id.conference_fill_need_invoice, "field 'conference_fill_need_invoice'");
    target.conference_fill_need_invoice = finder.castView(view, R.id.conference_fill_need_invoice, "field 'conference_fill_need_invoice'");
    // Submit shares setClick with back, so the same view-id switch in the activity handles it.
    view = finder.findRequiredView(source, R.id.conference_fill_submit, "field 'conference_fill_submit' and method 'setClick'");
    target.conference_fill_submit = finder.castView(view, R.id.conference_fill_submit, "field 'conference_fill_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.conference_fill_stay, "field 'conference_fill_stay'");
    target.conference_fill_stay = finder.castView(view, R.id.conference_fill_stay, "field 'conference_fill_stay'");
    view = finder.findRequiredView(source, R.id.conference_fill_educational_background, "field 'conference_fill_educational_background'");
    target.conference_fill_educational_background = finder.castView(view, R.id.conference_fill_educational_background, "field 'conference_fill_educational_background'");
  }

  /**
   * Nulls every injected field so the target no longer holds its views; any code touching these
   * fields afterwards gets null until inject runs again.
   */
  @Override public void reset(T target) {
    target.conference_fill_invoice_layout = null;
    target.conference_fill_unit = null;
    target.conference_fill_invoice_edit = null;
    target.conference_fill_sex_radio = null;
    target.conference_fill_name = null;
    target.conference_fill_address = null;
    target.conference_fill_departments = null;
    target.conference_fill_back = null;
    target.conference_fill_job_title = null;
    target.conference_fill_payment_types = null;
    target.conference_fill_phone = null;
    target.conference_fill_mailbox = null;
    target.conference_fill_need_invoice = null;
    target.conference_fill_submit = null;
    target.conference_fill_stay = null;
    target.conference_fill_educational_background = null;
  }
}
