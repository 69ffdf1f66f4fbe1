/*
 * Abstract listener whose generic hooks supply and receive one object.
 */
package com.eldedor.medical.tools;

public abstract class AbTaskObjectListener extends AbTaskListener{
    public abstract <T> T getObject();
    public abstract <T> void update(T result);
}
