/*
 * When created, it picks a recipient from App: the event when there is one, otherwise the
 * organizer. It shows subject and address, then on the invia tap hands the trimmed message to a
 * mail app with ACTION_SENDTO. When App holds both, the event wins.
 */
package com.torlero.dimensioni.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlero.dimensioni.App;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Events;
import com.torlero.dimensioni.Model.Organizers;
import com.torlero.dimensioni.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Writes to the e-mail address of App's event or, when there is none, of App's organizer, through
 * the mail app.
 */
public class MailActivity extends AppCompatActivity {

    /**
     * address and subject are fixed in onCreate and read later by send, so they reflect App as it
     * was when the screen opened.
     */
    private String address;
    private String subject;
    private EditText message;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.trackPage("SCHERMATA - MAIL");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.scrivi);

        Events event = App.getInstance().getEvent();
        if (event != null) {
            subject = event.getTitle();
            address = event.getEmail();
        } else {
            // This branch expects App to hold an organizer whenever it holds no event.
            Organizers organizer = App.getInstance().getOrganizer();
            subject = organizer.getTitle();
            address = organizer.getEmail();
        }
        ((TextView) findViewById(R.id.destinatario)).setText(subject + "\n" + address);

        message = findViewById(R.id.messaggio);
        findViewById(R.id.invia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    private void send() {
        // Text made only of spaces counts as empty. An error is shown on the field and no intent
        // is started.
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            message.setError(getString(R.string.messaggio_vuoto));
            return;
        }
        // ACTION_SENDTO with a mailto: URI makes only apps that handle mail addresses answer. The
        // subject is the event's or organizer's title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only closes this screen, returning to whichever detail screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
