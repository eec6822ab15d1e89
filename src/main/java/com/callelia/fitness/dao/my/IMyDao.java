/*
 * Declares the data access for the local user database: message-center entries chosen by msgType
 * values, private-message (scrip) rows and sessions, search history, levels and medal icons.
 * MyDaoImpl implements it with ORMLite DAOs taken from a UserDBOpenHelper, and callers get an
 * instance through MyDaoImpl.getInstance.
 */
package com.callelia.fitness.dao.my;

import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ScripSessionModel;

import java.util.List;

public abstract interface IMyDao
{
  public abstract void saveMessageCenterModel(MessageCenterModel messageCenterModel);

  public abstract void updateMessageCenterModel(MessageCenterModel messageCenterModel);

  public abstract void deleteMessageCenterModel(MessageCenterModel messageCenterModel);

  public abstract void updataFanRelation(MessageCenterModel messageCenterModel);

  public abstract List<MessageCenterModel> findMessageByType(int startType, int endType);

  /**
   * pageNum counts from 0, each page holds 15 messages with the newest first, and both type bounds
   * are inclusive.
   */
  public abstract List<MessageCenterModel> findMessageByTypeAndNum(int startType, int endType, int pageNum);

  public abstract void deleteMessageByType(int startType, int endType);

  public abstract void deleteScripMessage(String userid);

  public abstract void deleteScripContentMessage(ScripModel scripModel);

  public abstract void deleteAllScripMessage(String senderId, String reciverId);

  public abstract void updataScripModel(ScripModel scripModel);

  /**
   * count caps how many entries come back; only msgType 30 to 39 is read.
   */
  public abstract List<MessageCenterModel> getScripSessionListByCount(int count);

  public abstract List<MessageCenterModel> findPraiseMessage(int pageNum);

  public abstract List<MessageCenterModel> findCommentMessage(int pageNum);

  public abstract void deleteAllCommentMessage();

  public abstract List<MessageCenterModel> findSysMessage(int pageNum);

  public abstract void deleteAllSysMessage();

  public abstract void saveScripSessionModel(ScripSessionModel scripSessionModel);

  public abstract ScripSessionModel getScripSessionModel(String senderUseId);

  public abstract List<AppSearchRecordModel> getSearchRecords(int type);

  /**
   * In MyDaoImpl this is true only when a new record was inserted; a repeat of an existing type
   * and content gives false.
   */
  public abstract boolean saveSearchRecord(AppSearchRecordModel searchRecord);

  public abstract void clearSearchRecordsByType(int type);

  public abstract List<LevelModel> getAllLevels();

  public abstract LevelModel getLevelByIndex(int index);

  public abstract LevelModel getLevelByName(String name);

  /** Marks the levels up to index as reached and the ones above as not. */
  public abstract void updateLevelByIndex(int index);

  /** The highest reached level, 1 when none is marked. */
  public abstract int getCurrentLevel();

  public abstract String getMedalIconByName(String medalName);
}
