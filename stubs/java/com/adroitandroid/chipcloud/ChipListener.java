// Small working replacement for the ChipCloud library, which is not served (see ChipCloud).
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
