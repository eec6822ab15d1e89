package com.callelia.fitness.dao.my;

import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ScripSessionModel;

import java.util.List;

/**
 * Local store for message-center rows, scrip messages and sessions, and search history. In
 * MyDaoImpl, msgType ranges are inclusive at both ends and paged finders take a zero-based page of
 * 15 rows.
 */
public abstract interface IMyDao
{
  public abstract void saveMessageCenterModel(MessageCenterModel paramMessageCenterModel);

  public abstract void updateMessageCenterModel(MessageCenterModel paramMessageCenterModel);

  public abstract void deleteMessageCenterModel(MessageCenterModel paramMessageCenterModel);

  public abstract void updataFanRelation(MessageCenterModel paramMessageCenterModel);

  public abstract List<MessageCenterModel> findMessageByType(int paramInt1, int paramInt2);

  /**
   * The first two arguments bound msgType inclusively. The third is a zero-based page index, 15
   * rows per page.
   */
  public abstract List<MessageCenterModel> findMessageByTypeAndNum(int paramInt1, int paramInt2, int paramInt3);

  public abstract void deleteMessageByType(int paramInt1, int paramInt2);

  public abstract void deleteScripMessage(String paramString);

  public abstract void deleteScripContentMessage(ScripModel paramScripModel);

  public abstract void deleteAllScripMessage(String paramString1, String paramString2);

  public abstract void updataScripModel(ScripModel paramScripModel);

  public abstract List<MessageCenterModel> getScripSessionListByCount(int paramInt);

  public abstract List<MessageCenterModel> findPraiseMessage(int paramInt);

  public abstract List<MessageCenterModel> findCommentMessage(int paramInt);

  public abstract void deleteAllCommentMessage();

  public abstract List<MessageCenterModel> findSysMessage(int paramInt);

  public abstract void deleteAllSysMessage();

  public abstract void saveScripSessionModel(ScripSessionModel paramScripSessionModel);

  public abstract ScripSessionModel getScripSessionModel(String paramString);

  public abstract List<AppSearchRecordModel> getSearchRecords(int paramInt);

  /**
   * MyDaoImpl returns true only when a new row is inserted.
   */
  public abstract boolean saveSearchRecord(AppSearchRecordModel paramAppSearchRecordModel);

  public abstract void clearSearchRecordsByType(int paramInt);

  public abstract List<LevelModel> getAllLevels();

  public abstract LevelModel getLevelByIndex(int index);

  public abstract LevelModel getLevelByName(String name);

  /** Marks the levels up to index as reached and the ones above as not. */
  public abstract void updateLevelByIndex(int index);

  /** The highest reached level, 1 when none is marked. */
  public abstract int getCurrentLevel();

  public abstract String getMedalIconByName(String medalName);
}
