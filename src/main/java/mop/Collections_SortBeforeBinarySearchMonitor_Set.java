/*
 * Sends list sort, modify and binary-search events to a group of
 * Collections_SortBeforeBinarySearchMonitor instances held in the inherited elements array, whose
 * first size slots are live. Each event_ method runs the same pass: clear the shared fail flag,
 * give the event to each monitor not yet terminated, fold that monitor's fail category into the
 * flag, run its fail handler, and compact survivors to the front. The flag describes only the
 * latest event, so a caller must read it before the next event method runs on this set.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Comparator;
import java.util.List;

final class Collections_SortBeforeBinarySearchMonitor_Set extends AbstractMonitorSet<Collections_SortBeforeBinarySearchMonitor> {
    /**
     * True after an event method returns if at least one monitor was in the fail category during
     * that event; every event method resets it to false first.
     */
    boolean failCollectionsSortBeforeBinarySearchMonitorProp1;

    /**
     * Starts empty with room for four monitors; size, not the array length, bounds every loop
     * below.
     */
    Collections_SortBeforeBinarySearchMonitor_Set() {
        this.size = 0;
        this.elements = new Collections_SortBeforeBinarySearchMonitor[4];
    }

    /**
     * Passes on the one-argument sort event; the other event methods differ only in which
     * Prop_1_event_ method they call and which arguments they pass.
     */
    final void event_sort1(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  List l) {
        Collections_SortBeforeBinarySearchMonitor m;

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        // numAlive is both the survivor count and the next write slot; it never passes i, so
        // writing elements[numAlive] never overwrites a monitor not yet visited.
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                // A monitor is kept before its event is delivered, so one that terminates during
                // this event stays in the set and is dropped on a later pass. Example: size 5 with
                // slots 1 and 3 terminated moves slots 0, 2 and 4 to 0, 1 and 2, leaving numAlive
                // 3.
                elements[numAlive++] = m;
                m.Prop_1_event_sort1(  $staticPart, l);
                // OR-ing rather than assigning keeps the flag true once any monitor in this pass
                // has failed.
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                // The handler runs once per failing monitor, so several monitors failing on one
                // event give several handler calls.
                if(m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
                    m.Prop_1_handler_fail( $staticPart);
                }
            }
        }

        // Clears the slots between the new and old size (3 and 4 in the example above), so the
        // array no longer references dropped monitors and slots past size stay null.
        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    final void event_sort2(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  List l, Comparator c) {
        Collections_SortBeforeBinarySearchMonitor m;

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_sort2(  $staticPart, l, c);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if(m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
                    m.Prop_1_handler_fail( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    /**
     * Same compaction and fail handling as event_sort1, passing on the modify event with l.
     */
    final void event_modify(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  List l) {
        Collections_SortBeforeBinarySearchMonitor m;

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_modify(  $staticPart, l);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if(m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
                    m.Prop_1_handler_fail( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    final void event_bsearch1(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  List l) {
        Collections_SortBeforeBinarySearchMonitor m;

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_bsearch1(  $staticPart, l);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if(m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
                    m.Prop_1_handler_fail( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    /**
     * Unlike event_bsearch1, also passes the Comparator c to each monitor.
     */
    final void event_bsearch2(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  List l, Comparator c) {
        Collections_SortBeforeBinarySearchMonitor m;

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_bsearch2(  $staticPart, l, c);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if(m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
                    m.Prop_1_handler_fail( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

    /**
     * Follows the same pass, handing l and c to Prop_1_event_bad_bsearch2.
     */
    final void event_bad_bsearch2(org.aspectj.lang.JoinPoint.StaticPart $staticPart,  List l, Comparator c) {
        Collections_SortBeforeBinarySearchMonitor m;

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int numAlive = 0;
        for(int i = 0; i < size; i++){
            m = elements[i];
            if(!m.isTerminated()){
                elements[numAlive++] = m;
                m.Prop_1_event_bad_bsearch2(  $staticPart, l, c);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if(m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
                    m.Prop_1_handler_fail( $staticPart);
                }
            }
        }

        for(int j = numAlive; j < size; j++){
            elements[j] = null;
        }

        size = numAlive;
    }

}
