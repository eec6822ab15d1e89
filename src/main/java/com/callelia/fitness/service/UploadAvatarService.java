/*
 * Android started service that uploads the current user's avatar file in the background and saves
 * the returned URL. onStartCommand reads the user id, entity id, entity name and flag from the
 * intent. It builds a one-entry file map from the user's avatar path and starts a thread that
 * calls HttpClientUtil.pushFile2Server. When the response head has "ret" equal to zero, the "pic"
 * value from the response data is stored on the user and written through the database service. The
 * service then stops itself for that start id.
 */
package com.callelia.fitness.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.HttpClientUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadAvatarService extends Service{

	/**
	 * Set to the application's current user on each start request and updated in place with the
	 * uploaded URL.
	 */
	private UserModel user;
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final ApplicationEx applicationEx = (ApplicationEx)getApplication();
		
		user = applicationEx.getCurrentUser();
		
		final String userId = intent.getStringExtra("userId");
		final String entityId = intent.getStringExtra("entityId");
		final String entityName = intent.getStringExtra("entityName");
		final String flag = intent.getStringExtra("flag");
		
		final Map<String, File> pushfiles = new HashMap<String, File>();
		// The map key "pic" becomes the multipart part name for the avatar file.
		pushfiles.put("pic", new File(user.getAvatar()));
		new Thread(){
			@Override
			public void run() {
				LogUtil.i("UploadAvatarService", "UploadAvatarService===>begin");
				boolean isSuccess = false;
				while(!isSuccess){
					String result = HttpClientUtil.pushFile2Server(userId, entityId, entityName, flag, pushfiles);
					try {
						// On failure http_post returns an empty string, which fails to parse here
						// and ends the loop through the JSONException branch.
						JSONObject head = new JSONObject(result).getJSONObject("head");
							if(head.getInt("ret") == 0){
								isSuccess = true;
								String data = Utils.getData(result);
								String avatarUrl = Utils.getData(data, "pic");
								user.setAvatarUrl(avatarUrl);
								applicationEx.getDBService().updateUser(user);
							}else{
								isSuccess = false;
								break;
							}
					} catch (JSONException e) { 
						e.printStackTrace();
						break;
					}
				}
				// stopSelf(startId) stops the service only if no newer start request has arrived,
				// so overlapping uploads keep it running.
				stopSelf(startId);
			}
		}.start();
		// START_REDELIVER_INTENT asks the system to restart the service with the same intent if
		// the process is killed before stopSelf.
		return START_REDELIVER_INTENT;
	}
}
