/*
 * Sends collection and iterator events to each live Collections_SynchronizedCollectionMonitor in
 * the inherited elements array, using one pass per event. The pass resets the shared match flag,
 * then gives the event to each monitor not terminated while compacting survivors to the front, and
 * runs the match handler of each monitor in the match category. Last, it nulls the freed tail and
 * shrinks size.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;
import java.util.Iterator;

final class Collections_SynchronizedCollectionMonitor_Set extends AbstractMonitorSet<Collections_SynchronizedCollectionMonitor> {
    /**
     * Tells whether any monitor reached the match category during the latest event; every event
     * method clears it first, so it never carries over between events.
     */
    boolean matchCollectionsSynchronizedCollectionMonitorProp1;

    /**
     * Initial capacity of four; only the first size slots hold monitors.
     */
    Collections_SynchronizedCollectionMonitor_Set() {
        this.size = 0;
        this.elements = new Collections_SynchronizedCollectionMonitor[4];
    }

    /**
     * Handles the event that carries only the collection c; a monitor kept here before delivery
     * remains in the set even if this event terminates it.
     */
    final void event_sync(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  Collection c) {
        Collections_SynchronizedCollectionMonitor m;

        matchCollectionsSynchronizedCollectionMonitorProp1 = false;

        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_sync(  $staticPart, c);
                matchCollectionsSynchronizedCollectionMonitorProp1 |= m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match;

                if(m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match) {
                    m.Prop_1_handler_match( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    /**
     * The loop counter is i2 because the Iterator parameter already uses i, and Java does not
     * allow a local variable to redeclare a parameter name.
     */
    final void event_syncCreateIter(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  Collection c,  Iterator i) {
        Collections_SynchronizedCollectionMonitor m;

        matchCollectionsSynchronizedCollectionMonitorProp1 = false;

        int numAlive = 0;
        for(int i2 = 0; i2 < size; i2++){
            m = elements[i2];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_syncCreateIter(  $staticPart, c, i);
                matchCollectionsSynchronizedCollectionMonitorProp1 |= m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match;

                // A single event may call the match handler on several monitors, once for each
                // monitor that is in the match category after this delivery.
                if(m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match) {
                    m.Prop_1_handler_match( $staticPart);
                }
            }
        }

        // Nulls the slots from the survivor count up to the old size; with size 4 and one
        // terminated monitor, only slot 3 is cleared and size becomes 3.
        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    /**
     * Same as event_syncCreateIter but passes on the async creation event.
     */
    final void event_asyncCreateIter(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  Collection c,  Iterator i) {
        Collections_SynchronizedCollectionMonitor m;

        matchCollectionsSynchronizedCollectionMonitorProp1 = false;

        int numAlive = 0;
        for(int i2 = 0; i2 < size; i2++){
            m = elements[i2];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_asyncCreateIter(  $staticPart, c, i);
                matchCollectionsSynchronizedCollectionMonitorProp1 |= m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match;

                if(m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match) {
                    m.Prop_1_handler_match( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    /**
     * Takes only the iterator, which reaches every live monitor in this set through
     * Prop_1_event_accessIter.
     */
    final void event_accessIter(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  Iterator i) {
        Collections_SynchronizedCollectionMonitor m;

        matchCollectionsSynchronizedCollectionMonitorProp1 = false;

        int numAlive = 0;
        for(int i2 = 0; i2 < size; i2++){
            m = elements[i2];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_accessIter(  $staticPart, i);
                matchCollectionsSynchronizedCollectionMonitorProp1 |= m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match;

                if(m.Collections_SynchronizedCollectionMonitor_Prop_1_Category_match) {
                    m.Prop_1_handler_match( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

}
