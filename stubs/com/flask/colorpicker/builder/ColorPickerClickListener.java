// Stand-in for QuadFlask colorpicker (com.flask.colorpicker.builder), not served by a registry this
// build uses: told the picked colour when the positive button is pressed.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
