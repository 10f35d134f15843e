/*
 * Returns a resolved ApptimizeVar while holding Apptimize.lock, so resolution and dispatcher
 * notification do not interleave with other code that locks the same object. When the global state
 * reports that it is locked, a warning naming the caller is logged and the unresolved variable is
 * returned without any notification. Otherwise VarResolver resolves it, and the manager's
 * dispatcher, when both exist, is told that a variable was requested.
 */
package com.apptimize;

final class VariableGetter implements VarSupplier {
    final ApptimizeVar apptimizeVar;
    private static final String[] messages;

    VariableGetter(ApptimizeVar apptimizeVar) {
        this.apptimizeVar = apptimizeVar;
    }

    public ApptimizeVar getVariable() {
        synchronized (Apptimize.lock) {
            if (Apptimize.state != null && Apptimize.state.isLocked()) {
                Log.warn(Apptimize.logTag, messages[0] + CallerInfo.describe() + messages[1]);
                return apptimizeVar;
            }
            ApptimizeVar newVar = VarResolver.resolve(apptimizeVar);
            if (Apptimize.manager != null) {
                MessageDispatcher messageDispatcher = Apptimize.manager.getDispatcher();
                if (messageDispatcher != null) {
                    messageDispatcher.onVariableRequested();
                }
            }
            return newVar;
        }
    }

    static
    {
        // Both message parts are built once by XORing chars with five keys cycled by index modulo
        // 5.
        String[] decodedStrings = new String[2];
        char[] ca = "".toCharArray();
        for (int i = 0; i < ca.length; ++i)
            ca[i] = (char) (ca[i] ^ ((i % 5 == 0) ? 0x74 : (i % 5 == 1) ? 0x4a : (i % 5 == 2) ? 0x14 : (i % 5 == 3) ? 0x07 : 0x1c));
        decodedStrings[0] = new String(ca).intern();
        ca = "".toCharArray();
        for (int i = 0; i < ca.length; ++i)
            ca[i] = (char) (ca[i] ^ ((i % 5 == 0) ? 0x74 : (i % 5 == 1) ? 0x4a : (i % 5 == 2) ? 0x14 : (i % 5 == 3) ? 0x07 : 0x1c));
        decodedStrings[1] = new String(ca).intern();
        messages = decodedStrings;
    }
}
