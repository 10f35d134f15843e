/*
 * Plain JUnit checks of view bindings. bindCheckBox must register exactly one boolean binding
 * aimed at a CompoundButton method that takes a primitive boolean. HandlerAdapter must pass each
 * changed value on to the ViewHierarchy listener, skipping a null long.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ViewBindingTest {
    @Test
    public void checkBoxBindsABooleanSetter() {
        BindingRegistry registry = new BindingRegistry();
        ControlBindings.bindCheckBox(registry);

        assertEquals(1, registry.bindings.size());
        Binding binding = registry.bindings.get(0);
        assertEquals(ValueKind.BOOLEAN, binding.kind);
        // The binding's types list holds boxed Boolean, while the method parameter is the
        // primitive type Boolean.TYPE.
        assertEquals(Arrays.<Class<?>>asList(Boolean.class), Arrays.asList(binding.types.types));
        assertEquals(CompoundButton.class, binding.method.owner);
        assertEquals(Boolean.TYPE, binding.method.parameter);
    }

    @Test
    public void handlerAdapterHandsChangesToTheListener() {
        final List<Object> updates = new ArrayList<Object>();
        HandlerAdapter adapter = new HandlerAdapter(new ViewHierarchy(new Component("root"), new ViewHierarchy.Listener() {
            public void updateLong(long value) {
                updates.add(value);
            }

            public void updateString(String value) {
                updates.add(value);
            }
        }));
        adapter.onLongChanged(7L);
        // A null long reaches no listener call, so the listener receives only 7L and "text", in
        // that order.
        adapter.onLongChanged(null);
        adapter.onStringChanged("text");
        assertEquals(Arrays.<Object>asList(7L, "text"), updates);
    }
}
