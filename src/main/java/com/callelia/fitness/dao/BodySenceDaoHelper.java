/*
 * Wraps the shared BodySenceDBOpenHelper and hands out the IBodySenceDao built from it. The
 * release variant first closes and clears the shared helper, so its constructor gets a freshly
 * created and seeded one.
 */
package com.callelia.fitness.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.callelia.fitness.dao.find.BodySenceDaoImpl;
import com.callelia.fitness.dao.find.IBodySenceDao;

public class BodySenceDaoHelper{

    private BodySenceDBOpenHelper mBodySenceDBOpenHelper;

    public BodySenceDaoHelper(boolean isRelaseHelper){
        if(isRelaseHelper){
            mBodySenceDBOpenHelper = BodySenceDBOpenHelper.getHelper();
            close();
        }
        mBodySenceDBOpenHelper = BodySenceDBOpenHelper.getHelper();
    }

    public static BodySenceDaoHelper getInstance(){
        return new BodySenceDaoHelper(false);
    }

    public static BodySenceDaoHelper getReleaseInstance(){
        return new BodySenceDaoHelper(true);
    }

    public void close(){
        if(mBodySenceDBOpenHelper != null){
            OpenHelperManager.releaseHelper();
            mBodySenceDBOpenHelper = null;
            // Clearing the static helper makes the next getHelper build, open and seed a new
            // instance.
            BodySenceDBOpenHelper.setHelper(null);
        }
    }

    public IBodySenceDao getBodySenceDao(){
        return BodySenceDaoImpl.getInstance(mBodySenceDBOpenHelper);
    }
}
