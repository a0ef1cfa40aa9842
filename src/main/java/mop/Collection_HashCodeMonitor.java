package mop;

/**
 * Stateless monitor. Each event checks one class implementing Collection, right after its static
 * initializer, and logs a violation itself: the Set reads no flag.
 */
class Collection_HashCodeMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected Object clone() {
        try {
            Collection_HashCodeMonitor ret = (Collection_HashCodeMonitor) super.clone();
            return ret;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public final int getState() {
        return -1;
    }

    /**
     * The class is the initializer's declaring type. It is reported when it declares equals(Object)
     * but not hashCode(), so equal collections of that class may hash differently.
     */
    final boolean event_staticinit(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.Signature signature) {
        this.RVM_lastevent = 0;
        Class<?> type = signature.getDeclaringType();
        boolean match = declares(type, "equals", Object.class) && !declares(type, "hashCode");
        if (match) {
            com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Collection_HashCode has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collection_HashCode.html");
            com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The class " + type.getName() + " overrides equals() but not hashCode().");
        }
        return match;
    }

    private static boolean declares(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            type.getDeclaredMethod(name, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    final void reset() {
        RVM_lastevent = -1;
    }

    protected final void terminateInternal(int idnum) {
        switch(RVM_lastevent) {
            case -1:
                return;
            case 0:
                return;
            default:
                return;
        }
    }

}
