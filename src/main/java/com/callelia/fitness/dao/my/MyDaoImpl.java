/*
 * Implements IMyDao with ORMLite DAOs from a UserDBOpenHelper: each method fetches its DAO, builds
 * a query, update or delete with a Where clause, and runs it. Message-center methods pick rows by
 * msgType values or inclusive ranges, sort them newest first by msgTime, and page them 15 at a
 * time. Each of the four paged reads also posts a delayed update of the isRead column on an
 * Android Handler. Scrip sessions and search records are saved as upserts keyed on userid, or on
 * type plus content. Levels are tracked by the ISINFORMED flag, which updateLevelByIndex writes
 * and getCurrentLevel reads. Every SQLException is printed and swallowed, so a failure shows only
 * as null, an empty list, false or a default.
 */
package com.callelia.fitness.dao.my;

import android.os.Handler;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ScripSessionModel;
import com.callelia.fitness.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyDaoImpl
  implements IMyDao
{
  private static final String LOG_TAG = MyDaoImpl.class.getSimpleName();
  /**
   * The single source of DAOs; every method asks it for the DAO it needs on each call rather than
   * keeping one in a field.
   */
  private UserDBOpenHelper userHelper;

  private MyDaoImpl(UserDBOpenHelper helper)
  {
    userHelper = helper;
  }

  /**
   * Builds a new instance around the given helper on each call; nothing is cached, so two calls
   * give two objects that share only the helper.
   */
  public static IMyDao getInstance(UserDBOpenHelper userhelper)
  {
    return new MyDaoImpl(userhelper);
  }

  /**
   * Inserts the message when its id is not yet in the table and updates that row otherwise, which
   * is how ORMLite createOrUpdate decides.
   */
  public void saveMessageCenterModel(MessageCenterModel messageCenterModel)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      messageCenterDao.createOrUpdate(messageCenterModel);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Updates the row matched by the model's id; a model whose id is not stored changes nothing.
   */
  public void updateMessageCenterModel(MessageCenterModel messageCenterModel) {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      messageCenterDao.update(messageCenterModel);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void deleteMessageCenterModel(MessageCenterModel messageCenterModel)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      messageCenterDao.delete(messageCenterModel);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes the message-center rows sent by the given user whose msgType is exactly 30; rows of
   * other types from that user stay.
   */
  public void deleteScripMessage(String userid)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      DeleteBuilder deleteBuilder = messageCenterDao.deleteBuilder();
      Where where = deleteBuilder.where();
      where.eq("senderUserId", userid);
      where.and();
      where.eq("msgType", Integer.valueOf(30));
      deleteBuilder.setWhere(where);
      messageCenterDao.delete(deleteBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Removes one scrip row, matched by the model's id.
   */
  public void deleteScripContentMessage(ScripModel scripModel)
  {
    try {
      Dao scripModelDao = this.userHelper.getScripModelDaoDao();
      scripModelDao.delete(scripModel);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Removes every scrip row that goes from senderId to reciverId, in that direction only; rows
   * with the two ids swapped stay in place.
   */
  public void deleteAllScripMessage(String senderId, String reciverId)
  {
    try {
      Dao scripModelDao = this.userHelper.getScripModelDaoDao();
      DeleteBuilder deleteBuilder = scripModelDao.deleteBuilder();
      Where where = deleteBuilder.where();
      where.eq("SENDERID", senderId);
      where.and();
      where.eq("RECIVERID", reciverId);
      deleteBuilder.setWhere(where);
      scripModelDao.delete(deleteBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void updataScripModel(ScripModel scripModel)
  {
    try {
      Dao scripModelDao = this.userHelper.getScripModelDaoDao();
      scripModelDao.update(scripModel);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Does the same id-keyed update as updateMessageCenterModel.
   */
  public void updataFanRelation(MessageCenterModel messageCenterModel)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      messageCenterDao.update(messageCenterModel);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Both bounds are inclusive, as with SQL BETWEEN: startType 30 and endType 39 match types 30
   * through 39. A failed query returns null here, while the paged variant returns an empty list.
   */
  public List<MessageCenterModel> findMessageByType(int startType, int endType)
  {
    try
    {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      QueryBuilder queryBuilder = messageCenterDao.queryBuilder();
      Where where = queryBuilder.where();
      where.between("msgType", Integer.valueOf(startType), Integer.valueOf(endType));
      queryBuilder.setWhere(where);
      // false sorts msgTime descending, so the newest message comes first.
      queryBuilder.orderBy("msgTime", false);
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace();
    }return null;
  }

  public List<MessageCenterModel> findMessageByTypeAndNum(int startType, final int endType, int pageNum)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      QueryBuilder queryBuilder = messageCenterDao.queryBuilder();
      Where where = queryBuilder.where();
      where.between("msgType", Integer.valueOf(startType), Integer.valueOf(endType));
      queryBuilder.setWhere(where);
      // pageNum counts from 0: pageNum 2 skips 30 rows and returns rows 31 to 45 in newest-first
      // order, and pageNum 0 gives the 15 newest.
      int num = pageNum * 15;
      queryBuilder.offset(num);
      queryBuilder.limit(15);
      queryBuilder.orderBy("msgTime", false);

      // Declared final so the delayed Runnable below can still run it after this method has
      // returned.
      final UpdateBuilder updateBuilder = messageCenterDao.updateBuilder();
      Where updateWhere = updateBuilder.where();
      updateWhere.between("msgType", Integer.valueOf(startType), Integer.valueOf(endType));
      updateWhere.and();
      updateWhere.eq("isRead", Integer.valueOf(0));
      updateBuilder.setWhere(where);
      updateBuilder.updateColumnValue("isRead", Integer.valueOf(1));

      // The query runs here for the check and runs again at the return, so the returned list comes
      // from a second read.
      if (queryBuilder.query() == null) {
        return new ArrayList();
      }
      // mark the shown messages as read shortly after they are loaded
      new Handler().postDelayed(new Runnable()
      {
        // Runs on the Looper of the thread that called the method, 500 ms later. new Handler()
        // needs that thread to have a Looper, such as the main thread, or the call throws an
        // exception that the SQLException catch does not take. An update failure is only printed
        // and never reaches the caller.
        public void run() {
          try {
            updateBuilder.update();
          } catch (SQLException e) {
            e.printStackTrace();
          }
        }
      }
      , 500L);
      // Returned before the posted update can run, because the update waits on this same thread's
      // Looper.
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace(); }
    // A failure gives an empty list, never null, so callers can iterate without a null check.
    return new ArrayList();
  }

  /**
   * Deletes every message whose msgType lies in the inclusive range; a startType above endType
   * matches nothing under SQL BETWEEN.
   */
  public void deleteMessageByType(int startType, int endType)
  {
    try
    {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      DeleteBuilder deleteBuilder = messageCenterDao.deleteBuilder();
      Where where = deleteBuilder.where();
      where.between("msgType", Integer.valueOf(startType), Integer.valueOf(endType));
      deleteBuilder.setWhere(where);
      messageCenterDao.delete(deleteBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns at most count messages of types 30 to 39 with the newest first. Unlike the paged reads
   * it posts no delayed task, and it returns an empty list on failure.
   */
  public List<MessageCenterModel> getScripSessionListByCount(int count)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      QueryBuilder queryBuilder = messageCenterDao.queryBuilder();
      Where where = queryBuilder.where();
      where.between("msgType", Integer.valueOf(30), Integer.valueOf(39));
      queryBuilder.setWhere(where);
      queryBuilder.limit(Long.valueOf(count));
      queryBuilder.orderBy("msgTime", false);

      UpdateBuilder<MessageCenterModel, Integer> updateBuilder = messageCenterDao.updateBuilder();
      Where<MessageCenterModel, Integer> updateWhere = updateBuilder.where();
      updateWhere.between("msgType", Integer.valueOf(30), Integer.valueOf(39));
      updateWhere.and();
      updateWhere.eq("isRead", Integer.valueOf(0));
      updateBuilder.setWhere(where);
      updateBuilder.updateColumnValue("isRead", Integer.valueOf(1));

      if (queryBuilder.query() == null) {
        return new ArrayList();
      }
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace(); }
    return new ArrayList();
  }

  /**
   * Selects types 26, 532 and 600; a BETWEEN with equal bounds, such as 26 to 26, matches that one
   * value only.
   */
  public List<MessageCenterModel> findPraiseMessage(int pageNum)
  {
    try
    {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      QueryBuilder queryBuilder = messageCenterDao.queryBuilder();
      Where where = queryBuilder.where();
      where.between("msgType", Integer.valueOf(26), Integer.valueOf(26));
      where.or();
      where.between("msgType", Integer.valueOf(532), Integer.valueOf(532));
      where.or();
      where.eq("msgType", Integer.valueOf(600));
      queryBuilder.setWhere(where);

      // Same 15-row paging as findMessageByTypeAndNum: pageNum 1 skips 15 rows and returns the
      // next 15.
      int num = pageNum * 15;
      queryBuilder.offset(num);
      queryBuilder.limit(15);
      queryBuilder.orderBy("msgTime", false);

      final UpdateBuilder updateBuilder = messageCenterDao.updateBuilder();
      Where updateWhere = updateBuilder.where();
      updateWhere.between("msgType", Integer.valueOf(26), Integer.valueOf(26));
      updateWhere.or();
      updateWhere.between("msgType", Integer.valueOf(532), Integer.valueOf(532));
      updateWhere.or();
      updateWhere.eq("msgType", Integer.valueOf(600));
      updateWhere.or();
      updateWhere.eq("isRead", Integer.valueOf(0));
      updateBuilder.setWhere(where);
      updateBuilder.updateColumnValue("isRead", Integer.valueOf(1));

      if (queryBuilder.query() == null) {
        return new ArrayList();
      }
      // Same delayed update as in findMessageByTypeAndNum: it runs on the caller's Looper 500 ms
      // later and needs that thread to have a Looper.
      new Handler().postDelayed(new Runnable()
      {
        public void run() {
          try {
            updateBuilder.update();
          } catch (SQLException e) {
            e.printStackTrace();
          }
        }
      }
      , 500L);
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace(); }
    return new ArrayList();
  }

  /**
   * Selects types 25, 21, 22 and 601, the same set that deleteAllCommentMessage removes.
   */
  public List<MessageCenterModel> findCommentMessage(int pageNum)
  {
    try
    {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      QueryBuilder queryBuilder = messageCenterDao.queryBuilder();
      Where where = queryBuilder.where();
      where.between("msgType", Integer.valueOf(25), Integer.valueOf(25));
      where.or();
      where.between("msgType", Integer.valueOf(21), Integer.valueOf(22));
      where.or();
      where.eq("msgType", Integer.valueOf(601));
      queryBuilder.setWhere(where);
      // pageNum 3 gives an offset of 45, so rows 46 to 60 come back.
      int num = pageNum * 15;
      queryBuilder.offset(num);
      queryBuilder.limit(15);
      queryBuilder.orderBy("msgTime", false);

      final UpdateBuilder<MessageCenterModel, Integer> updateBuilder = messageCenterDao.updateBuilder();
      Where<MessageCenterModel, Integer> updateWhere = updateBuilder.where();
      updateWhere.between("msgType", Integer.valueOf(25), Integer.valueOf(25));
      updateWhere.or();
      updateWhere.between("msgType", Integer.valueOf(21), Integer.valueOf(22));
      updateWhere.or();
      updateWhere.eq("msgType", Integer.valueOf(601));
      updateWhere.or();
      updateWhere.eq("isRead", Integer.valueOf(0));
      updateBuilder.setWhere(where);
      updateBuilder.updateColumnValue("isRead", Integer.valueOf(1));

      if (queryBuilder.query() == null) {
        return new ArrayList();
      }
      // The update is posted only after the null check passes; the list is then read a second time
      // for the return.
      new Handler().postDelayed(new Runnable()
      {
        public void run() {
          try {
            updateBuilder.update();
          } catch (SQLException e) {
            e.printStackTrace();
          }
        }
      }
      , 500L);
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace(); }
    return new ArrayList();
  }

  /**
   * Deletes the same type set that findCommentMessage reads, across all pages at once.
   */
  public void deleteAllCommentMessage()
  {
    try
    {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      DeleteBuilder deleteBuilder = messageCenterDao.deleteBuilder();
      Where where = deleteBuilder.where();
      where.between("msgType", Integer.valueOf(25), Integer.valueOf(25));
      where.or();
      where.between("msgType", Integer.valueOf(21), Integer.valueOf(22));
      where.or();
      where.eq("msgType", Integer.valueOf(601));
      deleteBuilder.setWhere(where);
      messageCenterDao.delete(deleteBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Selects types 0 to 10, 16 to 19, 4001 to 4011, 5001 and 602 to 605, each range inclusive, in
   * pages of 15 with the newest first.
   */
  public List<MessageCenterModel> findSysMessage(int pageNum)
  {
    try {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      QueryBuilder queryBuilder = messageCenterDao.queryBuilder();
      Where where = queryBuilder.where();
      where.between("msgType", Integer.valueOf(0), Integer.valueOf(10));
      where.or();
      where.between("msgType", Integer.valueOf(16), Integer.valueOf(19));
      where.or();
      where.between("msgType", Integer.valueOf(4001), Integer.valueOf(4011));
      where.or();
      where.eq("msgType", Integer.valueOf(5001));
      where.or();
      where.between("msgType", Integer.valueOf(602), Integer.valueOf(605));
      queryBuilder.setWhere(where);

      int num = pageNum * 15;
      queryBuilder.offset(num);
      queryBuilder.limit(15);
      queryBuilder.orderBy("msgTime", false);

      final UpdateBuilder updateBuilder = messageCenterDao.updateBuilder();
      Where updateWhere = updateBuilder.where();
      updateWhere.between("msgType", Integer.valueOf(0), Integer.valueOf(10));
      updateWhere.or();
      updateWhere.between("msgType", Integer.valueOf(16), Integer.valueOf(19));
      updateWhere.or();
      updateWhere.between("msgType", Integer.valueOf(4001), Integer.valueOf(4011));
      updateWhere.or();
      updateWhere.between("msgType", Integer.valueOf(602), Integer.valueOf(605));
      updateWhere.or();
      updateWhere.eq("isRead", Integer.valueOf(0));
      updateBuilder.setWhere(where);
      updateBuilder.updateColumnValue("isRead", Integer.valueOf(1));

      if (queryBuilder.query() == null) {
        return new ArrayList();
      }
      // Same delayed update on the caller's Looper as the other paged reads, posted 500 ms ahead.
      new Handler().postDelayed(new Runnable()
      {
        public void run() {
          try {
            updateBuilder.update();
          } catch (SQLException e) {
            e.printStackTrace();
          }
        }
      }
      , 500L);
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace(); }
    return new ArrayList();
  }

  /**
   * Covers the same type set as findSysMessage, with 5001 written as a one-value range.
   */
  public void deleteAllSysMessage()
  {
    try
    {
      Dao messageCenterDao = this.userHelper.getMessageCenterDao();
      DeleteBuilder deleteBuilder = messageCenterDao.deleteBuilder();
      Where where = deleteBuilder.where();
      where.between("msgType", Integer.valueOf(0), Integer.valueOf(10));
      where.or();
      where.between("msgType", Integer.valueOf(16), Integer.valueOf(19));
      where.or();
      where.between("msgType", Integer.valueOf(4001), Integer.valueOf(4011));
      where.or();
      where.between("msgType", Integer.valueOf(602), Integer.valueOf(605));
      where.or();
      where.between("msgType", Integer.valueOf(5001), Integer.valueOf(5001));
      deleteBuilder.setWhere(where);
      messageCenterDao.delete(deleteBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Upserts keyed on the userid column: it creates a new row when no session exists for that user,
   * and otherwise copies the stored id into the argument so that update overwrites that row. For
   * example, a stored session with id 7 for the same userid makes the argument take id 7 before
   * the update. The argument is changed in place.
   */
  public void saveScripSessionModel(ScripSessionModel scripSessionModel)
  {
    try {
      Dao scripSessionDao = this.userHelper.getScripSessionDao();
      QueryBuilder queryBuilder = scripSessionDao.queryBuilder();
      Where where = queryBuilder.where();
      where.eq("userid", scripSessionModel.getUserid());
      ScripSessionModel sessionModel = (ScripSessionModel)scripSessionDao.queryForFirst(queryBuilder.prepare());
      if (sessionModel == null) {
        scripSessionDao.create(scripSessionModel);
      } else {
        scripSessionModel.setId(sessionModel.getId());
        scripSessionDao.update(scripSessionModel);
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the first session whose userid equals senderUseId, or null when none matches or the
   * query fails.
   */
  public ScripSessionModel getScripSessionModel(String senderUseId)
  {
    try {
      Dao scripSessionDao = this.userHelper.getScripSessionDao();
      QueryBuilder queryBuilder = scripSessionDao.queryBuilder();
      Where where = queryBuilder.where();
      where.eq("userid", senderUseId);
      return (ScripSessionModel)scripSessionDao.queryForFirst(queryBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace(); }
    return null;
  }

  /**
   * Returns up to 10 records of the given type with the newest DATE first; on failure it returns
   * null, not an empty list.
   */
  public List<AppSearchRecordModel> getSearchRecords(int type)
  {
    List recoards = null;
    try {
      Dao recoardDao = this.userHelper.getSearchRecordDao();
      QueryBuilder queryBuilder = recoardDao.queryBuilder();
      Where where = queryBuilder.where();
      where.eq("TYPE", Integer.valueOf(type));
      queryBuilder.setWhere(where);
      queryBuilder.limit(Long.valueOf(10L));
      queryBuilder.orderBy("DATE", false);
      recoards = queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return recoards;
  }

  /**
   * Deletes every search record of that type, whatever its date.
   */
  public void clearSearchRecordsByType(int type)
  {
    try {
      Dao recoardDao = this.userHelper.getSearchRecordDao();
      DeleteBuilder deleteBuilder = recoardDao.deleteBuilder();
      Where where = deleteBuilder.where();
      where.eq("TYPE", Integer.valueOf(type));
      deleteBuilder.setWhere(where);
      recoardDao.delete(deleteBuilder.prepare());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * A record counts as a duplicate when both TYPE and CONTENT match; a null record is refused
   * before any database work.
   */
  public boolean saveSearchRecord(AppSearchRecordModel searchRecord)
  {
    if (searchRecord == null) {
      return false;
    }
    try {
      Dao recordDao = this.userHelper.getSearchRecordDao();
      QueryBuilder queryBuilder = recordDao.queryBuilder();
      queryBuilder.where().eq("TYPE", Integer.valueOf(searchRecord.getType())).and().eq("CONTENT", searchRecord.getContent());

      AppSearchRecordModel oldModel = (AppSearchRecordModel)recordDao.queryForFirst(queryBuilder.prepare());
      if (oldModel == null) {
        // Only this insert path returns true.
        recordDao.create(searchRecord);
        return true;
      }

      // an existing record with the same content only gets its date refreshed
      searchRecord.setId(oldModel.getId());
      // The argument takes the stored id before the update, so the existing row is overwritten
      // instead of a second row being added.
      searchRecord.setDate(DateUtils.getCurrentLong());
      recordDao.update(searchRecord);
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    // Reached after updating an existing record and also after a failure, so false does not tell
    // the two apart.
    return false;
  }

  /**
   * Returns all levels in ascending INDEX order, or an empty list on failure.
   */
  public List<LevelModel> getAllLevels()
  {
    try {
      return this.userHelper.<Dao<LevelModel, Integer>, LevelModel>getDao(LevelModel.class).queryBuilder().orderBy("INDEX", true).query();
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    return new ArrayList<LevelModel>();
  }

  /**
   * Shared lookup for getLevelByIndex and getLevelByName: the first row whose column equals value,
   * or null when none matches or the query fails.
   */
  private LevelModel getLevel(String column, Object value)
  {
    try {
      QueryBuilder<LevelModel, Integer> queryBuilder = this.userHelper.<Dao<LevelModel, Integer>, LevelModel>getDao(LevelModel.class).queryBuilder();
      queryBuilder.where().eq(column, value);
      return queryBuilder.queryForFirst();
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    return null;
  }

  public LevelModel getLevelByIndex(int index)
  {
    return getLevel("INDEX", Integer.valueOf(index));
  }

  public LevelModel getLevelByName(String name)
  {
    return getLevel("NAME", name);
  }

  /**
   * Two separate updates split the table at index. With index 3, rows with INDEX up to 3 get
   * ISINFORMED true and rows from 4 up get false. An exception from either step is printed; if the
   * second fails, the first stays applied.
   */
  public void updateLevelByIndex(int index)
  {
    try {
      Dao<LevelModel, Integer> levelDao = this.userHelper.getDao(LevelModel.class);
      UpdateBuilder<LevelModel, Integer> reached = levelDao.updateBuilder();
      reached.updateColumnValue("ISINFORMED", Boolean.valueOf(true)).where().le("INDEX", Integer.valueOf(index));
      reached.update();
      // Together with the first update this reaches every row whose INDEX is not null, since le
      // and gt share no value and leave no gap.
      UpdateBuilder<LevelModel, Integer> notReached = levelDao.updateBuilder();
      notReached.updateColumnValue("ISINFORMED", Boolean.valueOf(false)).where().gt("INDEX", Integer.valueOf(index));
      notReached.update();
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads back the split set by updateLevelByIndex, the largest INDEX with ISINFORMED true. After
   * updateLevelByIndex(3) it gives 3 when a level with index 3 exists. With no flagged row, or on
   * failure, it gives 1.
   */
  public int getCurrentLevel()
  {
    try {
      QueryBuilder<LevelModel, Integer> queryBuilder = this.userHelper.<Dao<LevelModel, Integer>, LevelModel>getDao(LevelModel.class).queryBuilder();
      queryBuilder.where().eq("ISINFORMED", Boolean.valueOf(true));
      LevelModel level = queryBuilder.orderBy("INDEX", false).queryForFirst();
      if (level != null) {
        return level.getIndex();
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    return 1;
  }

  /**
   * Returns the image of the first medal whose MEDALNAME equals medalName, or null when none
   * matches or the query fails.
   */
  public String getMedalIconByName(String medalName)
  {
    try {
      QueryBuilder<MedalNewModel, Integer> queryBuilder = this.userHelper.<Dao<MedalNewModel, Integer>, MedalNewModel>getDao(MedalNewModel.class).queryBuilder();
      queryBuilder.where().eq("MEDALNAME", medalName);
      MedalNewModel medal = queryBuilder.queryForFirst();
      if (medal != null) {
        return medal.getMedalImage();
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    return null;
  }
}
