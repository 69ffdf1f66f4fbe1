/*
 * Reply envelope whose data wraps a single result string.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class KeepRecordTransitionClazz extends BaseYLJson {
    public TransitionData data;
    public class TransitionData{
        public String result;
    }
}
