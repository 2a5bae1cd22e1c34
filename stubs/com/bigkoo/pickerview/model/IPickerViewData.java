// Stand-in for Android-PickerView (com.bigkoo.pickerview 3.x), not served by any registry:
// the text a picker row shows for an item.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
