/*
 * Registers a Boolean binding for CompoundButton-based controls, using two strings that the static
 * initializer builds once.
 */
package com.apptimize;

import android.widget.CompoundButton;

public class ControlBindings {
    private static final String[] names;

    public static void bindCheckBox(BindingRegistry control) {

        // The MethodRef is built from CompoundButton, the primitive boolean type and names[0], and
        // names[1] is the binding's own name.
        control.add(Binding.create(names[1], ValueKind.BOOLEAN, TypeList.of(Boolean.class), MethodRef.of(CompoundButton.class, Boolean.TYPE, names[0])));
    }

    static
    {
        // Each char is XORed with one of five fixed keys picked by its index modulo 5, and each
        // result is interned.
        String[] decodedStrings = new String[2];
        char[] ca = "".toCharArray();
        for (int i = 0; i < ca.length; ++i)
            ca[i] = (char) (ca[i] ^ ((i % 5 == 0) ? 0x58 : (i % 5 == 1) ? 0x26 : (i % 5 == 2) ? 0x40 : (i % 5 == 3) ? 0x3a : 0x61));
        decodedStrings[0] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0; i < ca.length; ++i)
            ca[i] = (char) (ca[i] ^ ((i % 5 == 0) ? 0x58 : (i % 5 == 1) ? 0x26 : (i % 5 == 2) ? 0x40 : (i % 5 == 3) ? 0x3a : 0x61));
        decodedStrings[1] = new String(ca).intern();
        names = decodedStrings;
    }
}
