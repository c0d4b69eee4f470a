/*
 * Connects OrganizerDetailActivity's view fields and click handlers to the views under a root
 * view. The constructor finds each view by id, stores it in the activity, and for handled views
 * attaches a DebouncingOnClickListener that calls the matching activity method. Views with
 * handlers are looked up with findRequiredView, so a missing one fails during binding; the rest
 * use findOptionalViewAsType and may stay null. Views that carry listeners are also kept in this
 * object so that unbind can detach their listeners and clear every activity field, and unbind may
 * run only once.
 */
package com.torlero.dimensioni.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adroitandroid.chipcloud.ChipCloud;
import com.torlero.dimensioni.R;

/**
 * An instance lives from ButterKnife.bind until unbind, and its constructor runs on the UI thread.
 */
public class OrganizerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OrganizerDetailActivity target;

  /**
   * This field and the eight view fields below are kept only so that unbind can remove the click
   * listeners set in the constructor.
   */
  private View telephoneView;

  private View webView;

  private View mailView;

  private View facebookView;

  private View instagramView;

  private View youtubeView;

  private View apriMapsView;

  private View previousButtonView;

  private View nextButtonView;

  @UiThread
  public OrganizerDetailActivity_ViewBinding(OrganizerDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can
    // match an id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizerDetailActivity_ViewBinding(final OrganizerDetailActivity target, View source) {
    this.target = target;

    View view;
    // These lookups return null when the id is absent and throw only when a view is found with the
    // wrong type.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageType = Utils.findOptionalViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.bannerSlider = Utils.findOptionalViewAsType(source, R.id.slider, "field 'bannerSlider'", ViewPager.class);
    target.dimensions = Utils.findOptionalViewAsType(source, R.id.dimensions, "field 'dimensions'", LinearLayout.class);
    target.descrizione = Utils.findOptionalViewAsType(source, R.id.descrizione, "field 'descrizione'", TextView.class);
    target.cosafacciamo = Utils.findOptionalViewAsType(source, R.id.cosafacciamo, "field 'cosafacciamo'", TextView.class);
    target.info = Utils.findOptionalViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.chip_cloud = Utils.findOptionalViewAsType(source, R.id.chip_cloud, "field 'chip_cloud'", ChipCloud.class);
    target.contactsList = Utils.findOptionalViewAsType(source, R.id.contactsList, "field 'contactsList'", LinearLayout.class);
    target.notag = Utils.findOptionalViewAsType(source, R.id.notag, "field 'notag'", TextView.class);
    // Required because a click method is bound to this id, so binding stops with an exception if
    // the layout lacks it; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.telephone, "method 'telephone'");
    target.telephone = Utils.castView(view, R.id.telephone, "field 'telephone'", ImageButton.class);
    telephoneView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just handled,
    // then calls the activity method with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telephone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web, "method 'web'");
    target.web = Utils.castView(view, R.id.web, "field 'web'", ImageButton.class);
    webView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.web(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail, "method 'mail'");
    target.mail = Utils.castView(view, R.id.mail, "field 'mail'", ImageButton.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'facebook'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageButton.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "method 'instagram'");
    target.instagram = Utils.castView(view, R.id.instagram, "field 'instagram'", ImageButton.class);
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instagram(p0);
      }
    });
    // Twitter and Google have no click method, so they are bound as optional fields with no
    // listener; the activity only hides them.
    target.twitter = Utils.findOptionalViewAsType(source, R.id.twitter, "field 'twitter'", ImageButton.class);
    target.google = Utils.findOptionalViewAsType(source, R.id.google, "field 'google'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.youtube, "method 'youtube'");
    target.youtube = Utils.castView(view, R.id.youtube, "field 'youtube'", ImageButton.class);
    youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.youtube(p0);
      }
    });
    target.linkedin = Utils.findOptionalViewAsType(source, R.id.linkedin, "field 'linkedin'", ImageButton.class);
    target.location = Utils.findOptionalViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // apriMaps, previousButton and nextButton have click methods but no activity field, so only
    // the listener and the saved view are set.
    view = Utils.findRequiredView(source, R.id.apriMaps, "method 'apriMaps'");
    apriMapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriMaps(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previousButton, "method 'previousButton'");
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButton'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButton(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: target first, so a second call throws IllegalStateException, then the
   * activity fields, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is set back to null, so the activity holds no view
    // references after unbinding.
    target.scrollView = null;
    target.toolbar = null;
    target.title = null;
    target.imageType = null;
    target.bannerSlider = null;
    target.dimensions = null;
    target.descrizione = null;
    target.cosafacciamo = null;
    target.info = null;
    target.chip_cloud = null;
    target.contactsList = null;
    target.notag = null;
    target.telephone = null;
    target.web = null;
    target.mail = null;
    target.facebook = null;
    target.instagram = null;
    target.twitter = null;
    target.google = null;
    target.youtube = null;
    target.linkedin = null;
    target.location = null;

    // Each saved view loses its listener, so a later click can no longer call into the activity.
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    webView.setOnClickListener(null);
    webView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    youtubeView.setOnClickListener(null);
    youtubeView = null;
    apriMapsView.setOnClickListener(null);
    apriMapsView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
