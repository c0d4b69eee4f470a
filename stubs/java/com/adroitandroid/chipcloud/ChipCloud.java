// Small working replacement for the ChipCloud library, which is not served: one chip per label; a
// tap selects a chip and calls chipSelected(index), a second tap deselects it and calls
// chipDeselected(index).
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the ChipCloud library, whose view extends a wrapping flow layout, this stub puts all
 * chips in one LinearLayout row that does not wrap.
 */
public class ChipCloud extends LinearLayout {

    private static final int SELECTED = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int UNSELECTED = Color.rgb(0xE0, 0xE0, 0xE0);

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setChips(String[] labels, ChipListener listener) {
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            final TextView chip = new TextView(getContext());
            chip.setText(labels[i]);
            chip.setPadding(24, 12, 24, 12);
            chip.setBackgroundColor(UNSELECTED);
            chip.setOnClickListener(view -> {
                chip.setSelected(!chip.isSelected());
                chip.setBackgroundColor(chip.isSelected() ? SELECTED : UNSELECTED);
                chip.setTextColor(chip.isSelected() ? Color.WHITE : Color.BLACK);
                if (chip.isSelected())
                    listener.chipSelected(index);
                else
                    listener.chipDeselected(index);
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = 16;
            addView(chip, params);
        }
    }

    public static class Configure {
        private ChipCloud chipCloud;
        private String[] labels;
        private ChipListener listener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure chipListener(ChipListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            chipCloud.setChips(labels, listener);
        }
    }
}
