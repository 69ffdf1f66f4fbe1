/*
 * Abstract listener that supplies a list and receives a result list.
 */
package com.eldedor.medical.tools;

import java.util.List;

public abstract class AbTaskListListener extends AbTaskListener{
    public abstract List<?> getList();
    public abstract void update(List<?> result);
}
