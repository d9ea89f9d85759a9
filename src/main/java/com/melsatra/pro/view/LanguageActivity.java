/*
 * Shows a three-row checkbox list of language choices and applies a new choice through
 * LanguageUtil. Row position p stands for language setting p + 1. Each row's checked state is read
 * from the stored setting every time the row is bound, so refreshing the adapter is how the list
 * is resynced. Picking a different row calls LanguageUtil.changeLanguage with this activity as the
 * dialog callback. A positive answer restarts the application, first disconnecting a connected
 * camera behind a loading dialog, while a negative answer only redraws the list.
 */
package com.melsatra.pro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melsatra.multi_language.LanguageUtil;
import com.melsatra.pro.R;
import com.melsatra.pro.base.extensions.ContextExtensionsKt;
import com.melsatra.pro.manager.camera.ProCamera;
import com.melsatra.pro.ui.component.base.BaseDialog;
import com.melsatra.prosdk.api.entity.ErrorEntity;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener, LanguageUtil.DialogCallback {

    public static final String TAG = "LanguageActivity";
    Toolbar mToolbar;
    ListView mListView;
    LanguageAdapter adapter;
    /**
     * Entries in display order; index p maps to language setting p + 1, so this order has to match
     * LanguageUtil's numbering.
     */
    String[] titles = null;
    /**
     * Loading dialog shown while the camera disconnects; kept in a field so both disconnect
     * callbacks can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mListView = (ListView) findViewById(R.id.listView);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Three titles, so rows 0, 1 and 2 stand for settings 1, 2 and 3.
        titles = new String[]{getString(R.string.setting_follow_os), getString(R.string.setting_chinese), getString(R.string.setting_english)};
        adapter = new LanguageAdapter();
        mListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position set in getView; adding one turns it into the setting number,
        // e.g. tapping row 2 asks for setting 3.
        int which = (int) v.getTag();
        which = which + 1;
        // Tapping the row that is already selected has just toggled its box off, so it is checked
        // again and nothing else happens.
        if (which == LanguageUtil.getLanguageSetting(this)) {
            ((CheckBox) v).setChecked(true);
            return;
        }
        LanguageUtil.changeLanguage(this, which, this);
        // Rebinding makes every row re-read the stored setting, so a box checked by the tap is
        // cleared again unless the stored setting now matches it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickNegativeButton() {
        // The choice was declined, so redrawing moves the checkmark back to the stored setting.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickPositiveButton() {
        // A connected camera is disconnected first behind a loading dialog, and the app restarts
        // whether that disconnect succeeds or fails.
        if (ProCamera.INSTANCE.isConnected()) {
            dialog = new BaseDialog(this, com.melsatra.pro.R.style.BaseDialog, com.melsatra.pro.R.layout.dialog_loading);
            dialog.show();
            ProCamera.INSTANCE.disconnect(new ProCamera.DisconnectListener() {
                @Override
                public void onDisconnectError(ErrorEntity error) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ContextExtensionsKt.restartApplication(LanguageActivity.this);
                }

                @Override
                public void onDisconnect() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ContextExtensionsKt.restartApplication(LanguageActivity.this);
                }
            });
        } else {
            ContextExtensionsKt.restartApplication(LanguageActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class LanguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return titles != null ? titles.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return titles != null ? titles[position] : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder reuse: a recycled row carries its ViewHolder as its tag, while a new row is
            // inflated and tagged once.
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(LanguageActivity.this).inflate(R.layout.activity_language_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // Checked only for the row whose setting number (position + 1) equals the stored
            // setting.
            if (LanguageUtil.getLanguageSetting(LanguageActivity.this) == (position + 1)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Tag and listener are set on every bind because a recycled row may have shown another
            // position before.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(LanguageActivity.this);
            holder.tvTitle.setText((String) getItem(position));
            return convertView;
        }

        class ViewHolder {
            View view;
            CheckBox checkBox;
            TextView tvTitle;

            public ViewHolder(View view) {
                this.view = view;
                tvTitle = (TextView) view.findViewById(com.melsatra.pro.R.id.tv_title);
                checkBox = (CheckBox) view.findViewById(R.id.id_checkbox);
            }
        }
    }
}
