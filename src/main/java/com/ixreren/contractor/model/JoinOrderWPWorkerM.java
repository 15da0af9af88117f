/*
 * Loads workers awaiting review alongside the tag sets for each star level. Each worker row then
 * holds its own UI state: an adapter, a list of chosen tags and a copy of the per-star tags. That
 * state is filled after loading. TabBean carries a select flag that the screen toggles. Tag lists
 * are shared by reference, so assigning the same list to several workers means a select change on
 * one tag shows on all of them.
 */
package com.ixreren.contractor.model;

import com.ixreren.contractor.adapter.EvaluateWorkerTabAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * 待评价的师傅与评价标签（companyOrder/getJoinOrderWPWorker.do）：list 为按星级（1 至 5 星）分组的标签
 */
public class JoinOrderWPWorkerM {
    public ResultM result;
    public Data data;

    public ResultM getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    /**
     * resEleWorkerInfo is the list of workers; list is the tag sets.
     */
    public static class Data {
        public List<EleWorker> resEleWorkerInfo;
        /**
         * An outer list of tag lists; the inner lists are indexed by position, so index 0 holds
         * the first star level's tags.
         */
        public List<List<TabBean>> list;

        public List<EleWorker> getResEleWorkerInfo() {
            return resEleWorkerInfo;
        }

        public List<List<TabBean>> getList() {
            return list;
        }

        /**
         * One worker to review, holding server fields (workerId, workerName) plus local review
         * state.
         */
        public static class EleWorker {
            /**
             * transient keeps the adapter out of Java serialization; it is assigned through
             * setAdapter after the row is built.
             */
            public transient EvaluateWorkerTabAdapter adapter;
            /**
             * Starts as an empty ArrayList on a newly constructed object, so chosen tags can be
             * added without a null check in that case; it has a getter but no setter.
             */
            public List<TabBean> wokerTab = new ArrayList<>();
            public String workerName;
            /**
             * Per-worker copy of the star-level tag sets, set through setWokerTotalTab; null until
             * assigned.
             */
            public List<List<TabBean>> wokerTotalTab;
            public String workerId;

            public EvaluateWorkerTabAdapter getAdapter() {
                return adapter;
            }

            public void setAdapter(EvaluateWorkerTabAdapter adapter) {
                this.adapter = adapter;
            }

            public List<TabBean> getWokerTab() {
                return wokerTab;
            }

            public String getWorkerName() {
                return workerName;
            }

            public List<List<TabBean>> getWokerTotalTab() {
                return wokerTotalTab;
            }

            public void setWokerTotalTab(List<List<TabBean>> wokerTotalTab) {
                this.wokerTotalTab = wokerTotalTab;
            }

            public String getWorkerId() {
                return workerId;
            }
        }

        /**
         * One tag: code identifies it, name is its label, and select is the local chosen state,
         * false on a new object.
         */
        public static class TabBean {
            public boolean select;
            public String code;
            public String name;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
