/*
 * Binds a SearchEventActivity to its layout. The constructor finds views by id, writes them into
 * the activity's fields, and attaches click listeners that call the activity's handler of the same
 * name. unbind reverses this and may run only once.
 */
package com.torlero.dimensioni.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlero.dimensioni.R;

public class SearchEventActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchEventActivity target;

  /**
   * The six View fields hold the clickable views so that unbind can remove their listeners.
   * aggiungiTag, mappa and cerca are kept only here, not on the activity.
   */
  private View pulisciView;

  private View daView;

  private View aView;

  private View aggiungiTagView;

  private View mappaView;

  private View cercaView;

  @UiThread
  public SearchEventActivity_ViewBinding(SearchEventActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEventActivity_ViewBinding(final SearchEventActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is missing from the layout, so the
    // activity must null-check toolbar, spinnerDimensione, tags, parolaChiave and dove.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerDimensione = Utils.findOptionalViewAsType(source, R.id.spinnerDimensione, "field 'spinnerDimensione'", Spinner.class);
    target.tags = Utils.findOptionalViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    // A required lookup throws when the id is absent; the description string names the handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.pulisci, "method 'pulisci'");
    // The same view is cast into the pulisci field and also given the click listener; a view that
    // is not a Button makes this cast fail.
    target.pulisci = Utils.castView(view, R.id.pulisci, "field 'pulisci'", Button.class);
    pulisciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pulisci(p0);
      }
    });
    target.parolaChiave = Utils.findOptionalViewAsType(source, R.id.parolaChiave, "field 'parolaChiave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.da, "method 'da'");
    target.da = Utils.castView(view, R.id.da, "field 'da'", Button.class);
    daView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.da(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a, "method 'a'");
    target.a = Utils.castView(view, R.id.a, "field 'a'", Button.class);
    aView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.a(p0);
      }
    });
    target.dove = Utils.findOptionalViewAsType(source, R.id.dove, "field 'dove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aggiungiTag, "method 'aggiungiTag'");
    aggiungiTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aggiungiTag(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mappa, "method 'mappa'");
    mappaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mappa(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cerca, "method 'cerca'");
    cercaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cerca(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEventActivity target = this.target;
    // A second call finds target already null and throws, because the fields below were cleared
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerDimensione = null;
    target.tags = null;
    target.pulisci = null;
    target.parolaChiave = null;
    target.da = null;
    target.a = null;
    target.dove = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    pulisciView.setOnClickListener(null);
    pulisciView = null;
    daView.setOnClickListener(null);
    daView = null;
    aView.setOnClickListener(null);
    aView = null;
    aggiungiTagView.setOnClickListener(null);
    aggiungiTagView = null;
    mappaView.setOnClickListener(null);
    mappaView = null;
    cercaView.setOnClickListener(null);
    cercaView = null;
  }
}
