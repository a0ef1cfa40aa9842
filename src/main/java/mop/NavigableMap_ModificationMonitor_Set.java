/*
 * Holds a group of NavigableMap_ModificationMonitor instances and fans each
 * NavigableMap_Modification event out to them. Every event_ method makes the same pass: clear the
 * set-wide match flag, walk the first size slots, drop terminated monitors by compacting the array
 * in place, deliver the event to each survivor, fold its match flag into the set flag and run its
 * handler when it matched, then null the freed tail and shrink size. The elements and size fields
 * come from AbstractMonitorSet, and every event call rewrites them.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableMap;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
final class NavigableMap_ModificationMonitor_Set extends AbstractMonitorSet<NavigableMap_ModificationMonitor> {
    /**
     * True after an event only when at least one live monitor in the set matched on that event;
     * each event resets it first, so it never carries over from an earlier event.
     */
    boolean matchNavigableMapModificationMonitorProp1;

    /**
     * Starts empty with four slots.
     */
    NavigableMap_ModificationMonitor_Set() {
        this.size = 0;
        this.elements = new NavigableMap_ModificationMonitor[4];
    }


    final void event_create(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, NavigableMap m1, NavigableMap m2) {

        // Cleared first so the flag reflects only this event; with an empty set the loop never
        // runs and the flag stays false.
        matchNavigableMapModificationMonitorProp1 = false;
        // Read once, so the loop visits exactly the monitors present when the event arrived.
        int length = this.size;
        int numAlive = 0;
        for (int i = 0; i < length; i++){
            NavigableMap_ModificationMonitor m = elements[i];
            if(!m.isTerminated()){
                // In-place compaction. numAlive never exceeds i, so this write never
                // overwrites a slot not yet read. Example: with size 3 and element 1 terminated,
                // element 2 moves to slot 1, slot 2 is cleared and size becomes 2.
                elements[numAlive] = m;
                numAlive++;
                // The monitor's match flag is read right after this call, so it reflects the
                // create event only.
                m.Prop_1_event_create(NavigableMap_Modification_aspectInvocation,  m1,  m2);
                // Accumulates with OR across monitors. With three live monitors of which one
                // matches, the flag ends true and the handler below runs once.
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        // Nulls the slots past the survivors so the array no longer references terminated
        // monitors. Example: size 5 with 2 terminated leaves slots 3 and 4 null and size 3.
        for(int i = numAlive; i < length; i++)
            elements[i] = null; // dispose not alive monitors
        this.size = numAlive;
    }


    final void event_getset1(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, NavigableMap m1, Collection c) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        for (int i = 0; i < length; i++){
            NavigableMap_ModificationMonitor m = elements[i];
            // Terminated monitors are skipped before delivery, so they neither change state nor
            // trigger the handler.
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_getset1(NavigableMap_Modification_aspectInvocation,  m1,  c);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int i = numAlive; i < length; i++)
            elements[i] = null; // dispose not alive monitors
        // A monitor that becomes terminated during this event is still counted here; it is dropped
        // on the next pass, because isTerminated is checked before delivery.
        this.size = numAlive;
    }


    final void event_getset2(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, NavigableMap m2, Collection c) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        for (int i = 0; i < length; i++){
            NavigableMap_ModificationMonitor m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_getset2(NavigableMap_Modification_aspectInvocation,  m2,  c);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int i = numAlive; i < length; i++)
            elements[i] = null; // dispose not alive monitors
        this.size = numAlive;
    }


    final void event_getiter(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, Collection c, Iterator i) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        // The loop index is named idx because i is the iterator parameter passed to every monitor.
        for (int idx = 0; idx < length; idx++){
            NavigableMap_ModificationMonitor m = elements[idx];
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_getiter(NavigableMap_Modification_aspectInvocation,  c,  i);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int idx = numAlive; idx < length; idx++)
            elements[idx] = null; // dispose not alive monitors
        this.size = numAlive;
    }



    /**
     * Only the modified map is passed on; monitors receive no collection or iterator with this
     * event.
     */
    final void event_modify1(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, NavigableMap m1) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        for (int i = 0; i < length; i++){
            NavigableMap_ModificationMonitor m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_modify1(NavigableMap_Modification_aspectInvocation,  m1);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                // The handler runs once per matching monitor, so two matching monitors give two
                // handler calls for a single modification.
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int i = numAlive; i < length; i++)
            elements[i] = null; // dispose not alive monitors
        this.size = numAlive;
    }


    final void event_modify2(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, NavigableMap m2) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        for (int i = 0; i < length; i++){
            NavigableMap_ModificationMonitor m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_modify2(NavigableMap_Modification_aspectInvocation,  m2);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int i = numAlive; i < length; i++)
            elements[i] = null; // dispose not alive monitors
        this.size = numAlive;
    }


    final void event_modify3(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, Collection c) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        for (int i = 0; i < length; i++){
            NavigableMap_ModificationMonitor m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_modify3(NavigableMap_Modification_aspectInvocation,  c);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int i = numAlive; i < length; i++)
            elements[i] = null; // dispose not alive monitors
        this.size = numAlive;
    }


    final void event_useiter(JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation, Iterator i) {

        matchNavigableMapModificationMonitorProp1 = false;
        int length = this.size;
        int numAlive = 0;
        // Every slot up to size is visited, so each call of this method costs time linear in the
        // set's size.
        for (int idx = 0; idx < length; idx++){
            NavigableMap_ModificationMonitor m = elements[idx];
            if(!m.isTerminated()){
                elements[numAlive] = m;
                numAlive++;
                m.Prop_1_event_useiter(NavigableMap_Modification_aspectInvocation,  i);
                matchNavigableMapModificationMonitorProp1 |= m.NavigableMap_ModificationMonitor_Prop_1_Category_match;
                if(m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(NavigableMap_Modification_aspectInvocation);

            }
        }
        for(int idx = numAlive; idx < length; idx++)
            elements[idx] = null; // dispose not alive monitors
        // Size now counts only the monitors that were live when this event began.
        this.size = numAlive;
    }


}
