/*
 * Binds the text field of SelectSpinnerAdapter.ViewHolder: inject finds
 * adapter_select_spinner_text in the source view and casts it into the field, and reset sets it
 * back to null. findRequiredView makes injection fail when the id is absent, so the field is never
 * left null.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldedor.medical.R;

public class SelectSpinnerAdapter$ViewHolder$$ViewInjector<T extends SelectSpinnerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_select_spinner_text, "field 'adapter_select_spinner_text'");
    target.adapter_select_spinner_text = finder.castView(view, R.id.adapter_select_spinner_text, "field 'adapter_select_spinner_text'");
  }

  @Override public void reset(T target) {
    target.adapter_select_spinner_text = null;
  }
}
