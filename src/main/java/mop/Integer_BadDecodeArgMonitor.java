/*
 * Checks the string passed to Integer.decode without keeping any automaton state, logging a
 * violation as two CRITICAL lines. A null or empty string reports once. Otherwise each whitespace
 * character reports, then one leading sign and any radix prefix are stripped and the rest is
 * parsed with Integer.parseInt; a parse exception, or a negative value without a leading minus,
 * reports again. A single bad string can therefore log several reports. terminateInternal never
 * marks these monitors terminated.
 */
package mop;

class Integer_BadDecodeArgMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

    /**
     * The class implements Cloneable, so Object.clone cannot throw; the catch only satisfies the
     * checked exception.
     */
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * -1 because this monitor has no states.
     */
    public final int getState() {
        return -1;
    }


    final boolean event_decode(org.aspectj.lang.JoinPoint.StaticPart Integer_BadDecodeArgMonitorAspect_aspectLocation, java.lang.Integer i, java.lang.String nm) {
        RVM_lastevent = 0;

        // The double negation reduces to nm being null or empty; the else branch therefore always
        // has at least one character, so charAt(0) below cannot fail.
        if (!((!((nm==null || nm.length() == 0)))))
            {
                com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                        "Specification Integer_BadDecodeArg has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Integer_BadDecodeArgMonitorAspect_aspectLocation) + ". " + "Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Integer_BadDecodeArg.html");

                com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                        "Wrong argument to Integer.decode(String nm)");

            }
        else
            {
            // Each whitespace character logs its own report. For " 12" this reports once, then
            // parseInt(" 12") in base 10 throws and reports again.
            for(int h=0;h<nm.length();h++)
            {
                if(Character.isWhitespace(nm.charAt(h)))
                {
                    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                        "Specification Integer_BadDecodeArg has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Integer_BadDecodeArgMonitorAspect_aspectLocation) + ". " + "Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Integer_BadDecodeArg.html");
                    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                            "Wrong argument to Integer.decode(String nm)");
                }
            }

            String s;
            int radix = 0;
            // Strips only one leading sign. A second sign is caught by parseInt or by the sign
            // test on the parsed value.
            if(nm.charAt(0) == '-' || nm.charAt(0) == '+')
            {
                s = nm.substring(1);
            }
            else
            {
                s = nm;
            }
            // Prefixes are tested after the sign is removed. Example: "-0x1F" leaves s = "1F" with
            // radix 16, parses "-1F" to -31 and reports nothing.
            if(s.startsWith("0x") || s.startsWith("0X"))
            {
                // hexadecimal radix
                s = s.substring(2);
                radix = 16;
            }
            else if(s.startsWith("#"))
            {
                // hexadecimal radix
                s = s.substring(1);
                radix = 16;
            }
            else if(s.startsWith("0") && s.length() > 1)
            {
                // octal radix
                s = s.substring(1);
                radix = 8;
            }
            else
            { //else decimal radix
                radix = 10;
            }
            try
            {
                // Values beyond int range throw here. "0x80000000" parses "80000000" in base 16
                // and fails, while "-0x80000000" parses "-80000000" to Integer.MIN_VALUE and
                // passes. A bare "+" or "-" leaves an empty or sign-only string, which also
                // throws.
                int temp = Integer.parseInt(nm.charAt(0) == '-' ? "-" + s : s, radix);
                // A negative result without a leading minus means a minus sign came after the
                // prefix. For example, "0x-5" parses "-5" in base 16, giving -5.
                if(temp < 0 && nm.charAt(0) != '-')
                {
                    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                        "Specification Integer_BadDecodeArg has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Integer_BadDecodeArgMonitorAspect_aspectLocation) + ". " + "Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Integer_BadDecodeArg.html");
                    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                            "Wrong argument to Integer.decode(String nm)");
                }
            }
            catch (Exception e) {
                com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                        "Specification Integer_BadDecodeArg has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Integer_BadDecodeArgMonitorAspect_aspectLocation) + ". " + "Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Integer_BadDecodeArg.html");
                com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                        "Wrong argument to Integer.decode(String nm)");

            }
            }
        // Returns true whether or not a violation was logged.
        return true;
    }

    /**
     * Only clears RVM_lastevent; there is no state or flag to restore.
     */
    final void reset() {
        RVM_lastevent = -1;
    }

    /**
     * Every branch returns without setting RVM_terminated, whatever idnum or the last event is.
     */
    protected final void terminateInternal(int idnum) {
        switch(RVM_lastevent) {
            case 0:
            return;
            case -1:
            return;
        }
        return;
    }

}
