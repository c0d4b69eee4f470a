/*
 * Connects EventDetailActivity's view fields to the views under a given root and routes clicks
 * from six of them to the activity's handler methods, then undoes all of it in unbind. The
 * constructor fills the target's fields in one pass and keeps a reference to each clickable view
 * so its listener can later be removed. After unbind the fields are null and the handlers are
 * detached; unbind is meant to be called once per binding.
 */
package com.torlero.dimensioni.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adroitandroid.chipcloud.ChipCloud;
import com.torlero.dimensioni.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EventDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private EventDetailActivity target;

	/**
	 * These references exist only so unbind can remove the click listeners; apriMapsView has no
	 * matching field in the activity.
	 */
	private View mostraView;
	private View telephoneView;
	private View webView;
	private View mailView;
	private View facebookView;
	private View apriMapsView;

	@UiThread
	public EventDetailActivity_ViewBinding(EventDetailActivity target) {
		// Uses the window's decor view as root, so any view in the activity's layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
		this.target = target;

		View view;
		// Optional lookups leave the field null when the layout has no such id.
		target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
		target.dimensions = Utils.findOptionalViewAsType(source, R.id.dimensions, "field 'dimensions'", LinearLayout.class);
		target.da = Utils.findOptionalViewAsType(source, R.id.da, "field 'da'", TextView.class);
		target.a = Utils.findOptionalViewAsType(source, R.id.a, "field 'a'", TextView.class);
		target.descrizione = Utils.findOptionalViewAsType(source, R.id.descrizione, "field 'descrizione'", TextView.class);
		// Required lookup: it throws if the layout lacks the id, so mostra and the other clickable
		// views are not optional despite the @Nullable on their fields.
		view = Utils.findRequiredView(source, R.id.mostra, "method 'mostra'");
		target.mostra = Utils.castView(view, R.id.mostra, "field 'mostra'", Button.class);
		mostraView = view;
		// The debouncing listener drops clicks that arrive before the previous click has been
		// processed, so a rapid double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.mostra(p0);
			}
		});
		target.info = Utils.findOptionalViewAsType(source, R.id.info, "field 'info'", TextView.class);
		target.chip_cloud = Utils.findOptionalViewAsType(source, R.id.chip_cloud, "field 'chip_cloud'", ChipCloud.class);
		target.notag = Utils.findOptionalViewAsType(source, R.id.notag, "field 'notag'", TextView.class);
		target.contactsList = Utils.findOptionalViewAsType(source, R.id.contactsList, "field 'contactsList'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.telephone, "method 'telephone'");
		target.telephone = Utils.castView(view, R.id.telephone, "field 'telephone'", ImageButton.class);
		telephoneView = view;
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
		target.location = Utils.findOptionalViewAsType(source, R.id.location, "field 'location'", TextView.class);
		// apriMaps is bound for its click only; no field stores it.
		view = Utils.findRequiredView(source, R.id.apriMaps, "method 'apriMaps'");
		apriMapsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.apriMaps(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EventDetailActivity target = this.target;
		// A second call throws, since the first call already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to its views.
		target.scrollView = null;
		target.toolbar = null;
		target.title = null;
		target.image = null;
		target.dimensions = null;
		target.da = null;
		target.a = null;
		target.descrizione = null;
		target.mostra = null;
		target.info = null;
		target.chip_cloud = null;
		target.notag = null;
		target.contactsList = null;
		target.telephone = null;
		target.web = null;
		target.mail = null;
		target.facebook = null;
		target.location = null;

		// Removing each listener also drops that listener's reference back to the activity.
		mostraView.setOnClickListener(null);
		mostraView = null;
		telephoneView.setOnClickListener(null);
		telephoneView = null;
		webView.setOnClickListener(null);
		webView = null;
		mailView.setOnClickListener(null);
		mailView = null;
		facebookView.setOnClickListener(null);
		facebookView = null;
		apriMapsView.setOnClickListener(null);
		apriMapsView = null;
	}
}
