/*
 * Points at the app's database file under the platform data directory and, through LitePal,
 * queries five entity tables for the row with id 1. dataBaseIsExist looks only at the file system,
 * while createTables goes to the database through LitePal and discards each result.
 */
package com.priralio.qcappdiagnose.framework.db;

import android.content.Context;
import android.os.Environment;

import com.priralio.qcappdiagnose.framework.db.bean.Area;
import com.priralio.qcappdiagnose.framework.db.bean.City;
import com.priralio.qcappdiagnose.framework.db.bean.Province;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.priralio.qcappdiagnose.framework.db.bean.Street;

import java.io.File;

import org.litepal.LitePal;

public class DBManager {

    private final int BUFFER_SIZE = 400000;
    public static final String PACKAGE_NAME = "com.priralio.qcappdiagnose";
    public static final String DB_NAME = "eureka_qcapp.db"; // 保存的数据库文件名
    /**
     * Built from the platform data directory. For example, /data plus /data gives
     * /data/data/com.priralio.qcappdiagnose/databases.
     */
    public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME + "/databases";
    /**
     * Full file path tested by dataBaseIsExist, made of the databases directory followed by
     * /eureka_qcapp.db.
     */
    public static final String dbFilePath = DB_PATH + "/" + DB_NAME;
    private Context context=null;

    public DBManager(Context context) {
        this.context=context;
    }

    public static boolean dataBaseIsExist(){
        // Only the file is checked, so this is false until something has created the database at
        // this exact path.
        File dbFile = new File(dbFilePath);
        return dbFile.exists();
    }

    public static void createTables() {
        // None of the five results is read, so a missing row is not an error here; only the
        // queries themselves matter.
        Province findFirstProvince = LitePal.find(Province.class, 1L);
        City findFirstCity = LitePal.find(City.class, 1L);
        Area findFirstArea = LitePal.find(Area.class, 1L);
        Street findFirstStreet = LitePal.find(Street.class, 1L);
        ServiceStation findServiceStation = LitePal.find(ServiceStation.class,1L);
    }

}
