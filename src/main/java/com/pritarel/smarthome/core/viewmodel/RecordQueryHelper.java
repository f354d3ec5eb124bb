package com.pritarel.smarthome.core.viewmodel;

import android.database.Cursor;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.greenDao.DaoSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Binds one device id, table and column set. SQL is built as text: table and column names are
 * inserted as given, and only values go through escapeSql.
 */
public class RecordQueryHelper {
    private String deviceId;
    private String tableName;
    /** 表中的设备id对应的列名*/
    private String filterColumn;
    /** 表中的 date 对应的日期列名 */
    private String dateColumn;

    public RecordQueryHelper(String deviceId, String tableName, String filterColumn, String dateColumn) {
        this.deviceId = deviceId;
        this.filterColumn = filterColumn;
        this.dateColumn = dateColumn;
        this.tableName = tableName;
    }

    /**
     * Uses the bound device id and columns. Rows of every other device are left alone.
     */
    public <T> void deleteOldRecords(Class<T> clz, String dateString, int dateOffset)
    {
        deleteRecordsOlderThan(clz,deviceId,filterColumn,this.dateColumn,dateString,dateOffset);
    }




    /**
     * 从数据库 T 表中指定查询最近 dateOffset个日期的内的数据记录。【include endDate and (endDate - dateOffset)】
     * @param clz 数据表（类）
     * @param endDate 结束日期。 format: yyyy-MM-dd
     * @param dateOffset 日期偏移量，向前方向。 单位：天
     */
    public <T> List<T> queryRecords(Class<T> clz, String endDate, int dateOffset)
    {
        return queryRecordsInRange(clz,deviceId,filterColumn,this.dateColumn,endDate,dateOffset);
    }

    /**
     * 指定日期内各个数据列的平均值
     * @param date 日期。 format: yyyy-MM-dd
     * @return 各列的平均值，顺序与 columns 一致
     */
    public List<Float> queryAverages(String date, String... columns)
    {
        // Averages come back in the same order as columns, one value per column, for a single day.
        return queryAverageValues(tableName,filterColumn,dateColumn,deviceId,date,columns);
    }

    /**
     * 查询一个小时段内的记录值
     * @param clz 数据表（类）
     * @param hour 要查询的小时时间 [yyyy-MM-dd HH]
     * @param <T> 返回值类型
     */
    public <T> List<T> queryHourRecords(Class<T> clz,String hour)
    {
        return queryRecordsOfHour(clz,deviceId,filterColumn,this.dateColumn,hour);
    }

    /**
     * 查询一天的记录值
     * @param clz 数据表（类）
     * @param date 查询日期。【2024-01-23】
     * @param <T>  返回值类型
     */
    public <T> List<T> queryDateRecords(Class<T> clz,String date)
    {
        return queryRecordsOnDate(clz,deviceId,filterColumn,this.dateColumn,date);
    }

    /** 转义 SQL 字符串字面量中的单引号 */
    private static String escapeSql(String value)
    {
        // Doubling single quotes keeps a value inside its '...' literal. A null value stays null,
        // and Java concatenation turns it into the text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * 删除给定时间前指定天数记录的数据项
     *
     * @param dateValue 查询列的值
     * @param dpInTableColumnName 查询列的列名
     * @param datePropertyValue 日期列的列名
     * @param dateString 指定的日期（记录的是前几天的数据）
     * @param dateOffset 指定的天数
     */
    public static <T> void deleteRecordsOlderThan(Class<T> clz, String dateValue,
                                                  String dpInTableColumnName,
                                                  String datePropertyValue,
                                                  String dateString, int dateOffset){
        // The cutoff is the end of dateString moved back dateOffset days through
        // DateUtils.addDays. For example, "2024-01-23" with offset 7 gives "2024-01-16 23:59:59".
        // Rows strictly earlier than the cutoff for this device are deleted.
        String timeString = DateUtils.addDays(dateString+" 23:59:59","yyyy-MM-dd HH:mm:ss",-dateOffset);
        WhereCondition.StringCondition dayAgoCondition = new WhereCondition.StringCondition(
                " datetime("+datePropertyValue+" )  < datetime('"+escapeSql(timeString)+"') and "+ dpInTableColumnName+" = '"+escapeSql(dateValue)+"'");
        DaoSession daoSession = getDaoSession();
        // The rows are removed in the database, but entities already cached in the session are not
        // detached and can still be returned from the cache.
        daoSession.queryBuilder(clz).where(dayAgoCondition).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 删除指定字段等于某个值的记录
     * @param value 字段值
     * @param columnName 列名
     */
    public static <T> void deleteRecordsByValue(Class<T> clz, String value,String columnName)
    {
        // Deletes every row whose column equals value exactly, across all dates.
        StringBuffer sb = new StringBuffer();
        sb.append(columnName).append(" = ").append("'").append(escapeSql(value)).append("'");
        WhereCondition.StringCondition deviceCond = new WhereCondition.StringCondition(sb.toString());
        DaoSession daoSession = getDaoSession();
        daoSession.queryBuilder(clz).where(deviceCond).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    private static DaoSession getDaoSession()
    {
        return AppContext.getInstance().getDaoSession();
    }

    /**
     *
     * 从数据库 T 表中指定查询最近 dateOffset个日期的内的数据记录。【include endDate and (endDate - dateOffset)】
     * @param clz 数据表（类）
     * @param endDate 结束日期。 format: yyyy-MM-dd
     * @param dateOffset 日期偏移量，向前方向。 单位：天
     * @return 查询结果
     */
    public static <T> List<T> queryRecordsInRange(Class<T> clz, String queryColumnValue, String queryColumnName,String datePropertyValue, String endDate, int dateOffset){
        // Both ends are inclusive through between, and both use the 23:59:59 time. Endate
        // "2024-01-23" with offset 7 spans "2024-01-16 23:59:59" to "2024-01-23 23:59:59". The
        // earlier part of the first day falls outside the range.
        String endTimeS = endDate+" 23:59:59";
        String startTimeS = DateUtils.addDays(endTimeS,"yyyy-MM-dd HH:mm:ss",-dateOffset);

        // queryRaw receives only the clause that follows the entity's select, which is why the
        // text starts with where.
        StringBuffer stringBuffer = new StringBuffer(" where ");
        stringBuffer.append(" datetime(").append(datePropertyValue).append(" ) ")
                .append(" between ").append( "datetime('"+escapeSql(startTimeS)+"')").append(" and ").append("datetime('"+escapeSql(endTimeS)+"')")
                .append(" and ").append(queryColumnName).append(" = ").append("'"+escapeSql(queryColumnValue)+"'")
                .append(" order by ").append(datePropertyValue);
        return getDaoSession().queryRaw(clz,stringBuffer.toString());
    }

    /**
     * 查询指定日期内各个列的平均值
     * @param tableName 表名
     * @param queryColumnName 查询列的列名
     * @param datePropertyValue 日期列的列名
     * @param tuyaCode 查询列的值
     * @param endDate 日期。 format: yyyy-MM-dd
     * @param columns N个列的值，返回平均值
     * @return 各列的平均值
     */
    public static List<Float> queryAverageValues(String tableName, String queryColumnName,String datePropertyValue, String tuyaCode, String endDate, String...  columns){
        List<Float>  result = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        int len = columns.length;
        // Produces " avg(a),  avg(b) ". The trailing space after the last item separates it from
        // "from".
        for (int i = 0; i < len ; i++) {
            String column = columns[i];
            sb.append(" avg(").append(column);
            if(i == len-1){
                sb.append(") ");
            }else{
                sb.append("), ");
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("select ").append(sb)
                .append("from ").append(tableName).append(" where ")
                .append(" date(").append(datePropertyValue).append(" ) ")
                .append(" = ").append( "date('"+escapeSql(endDate)+"') ")
                .append(" and ").append(queryColumnName).append(" = ").append("'"+escapeSql(tuyaCode)+"'")
                .append(" order by ").append(datePropertyValue);

        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        // 数据库
        Database databaseAdapter = daoSession.getDatabase();

        Cursor cursor = databaseAdapter.rawQuery(stringBuilder.toString(),null);

        // An aggregate without group by returns one row. A NULL average reads as 0.0 through
        // getFloat. Order follows the select list and therefore columns.
        if(cursor.moveToFirst()){
            String[] names = cursor.getColumnNames();
            if(names != null)
            for (String name: names ) {
                BigDecimal b = BigDecimal.valueOf(cursor.getFloat(cursor.getColumnIndex(name)));
                // The float is widened to double before rounding. For example, 23.45f becomes
                // 23.450000762939453, which rounds half-up to 23.5.
                float value = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                result.add(value);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * 查询一个小时段内的数据库记录值
     * @param clz 数据表（类）
     * @param dateValue 查询列的值
     * @param dpInTableColumnName DP参数标签在数据表中对应的列名字
     * @param datePropertyValue 日期列的列名
     * @param hourString 要查询的小时时间 [yyyy-MM-dd HH]
     * @param <T> 返回值类型
     * @return 查询结果
     */
    public static <T> List<T> queryRecordsOfHour(Class<T> clz, String dateValue,
                                                 String dpInTableColumnName,
                                                 String datePropertyValue,
                                                 String hourString)
    {
        // The hour is a bound parameter compared with strftime('%Y-%m-%d %H', ...). It must be
        // zero-padded like "2024-01-23 09", or no row matches.
        StringBuffer stringBuffer = new StringBuffer("where ");
        stringBuffer.append(" strftime('%Y-%m-%d %H',").append(datePropertyValue).append(")=?")
                .append(" and ").append(dpInTableColumnName).append(" = ").append("'"+escapeSql(dateValue)+"'")
                .append(" order by ").append(datePropertyValue);
        return getDaoSession().queryRaw(clz,stringBuffer.toString(),hourString);
    }


    /**
     * 查询数据库 T 表中指定日期内某一天的所有数据记录。
     * @param clz 数据表（类）
     * @param dateValue 查询列的值
     * @param dpInTableColumnName DP参数标签在数据表中对应的列名字
     * @param datePropertyValue 日期列的列名
     * @param dateString 日期
     * @return 查询结果
     */
    public static <T> List<T> queryRecordsOnDate(Class<T> clz, String dateValue,
                                                 String dpInTableColumnName,
                                                 String datePropertyValue,
                                                 String dateString)
    {
        // date() drops the time of day, so every record on that calendar day matches whatever its
        // time.
        StringBuffer sb = new StringBuffer("where ");
        sb.append(" date(").append(datePropertyValue).append(" ) ")
                .append(" = ").append( "date('"+escapeSql(dateString)+"') ")
                .append(" and ").append(dpInTableColumnName).append(" = ").append("'"+escapeSql(dateValue)+"'")
                .append(" order by ").append(datePropertyValue);
        return getDaoSession().queryRaw(clz,sb.toString());
    }

}
