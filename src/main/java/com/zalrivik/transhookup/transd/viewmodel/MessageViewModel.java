/*
 * Exposes the chat history between the own profile id and one other user id as paged LiveData from
 * the message DAO. When the local rows are empty or the end is reached, it asks the message
 * service for more history. It passes no time for an empty list, or the last loaded message's time
 * converted to a GMT string.
 */
package com.zalrivik.transhookup.transd.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.dao.MessageDao;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.tool.TimeTool;

public class MessageViewModel extends ViewModel {
    private MessageDao mDao;
    public LiveData<PagedList<Message>> messageList;

    /**
     * Leaves mDao and messageList null; only the Long constructor sets them.
     */
    public MessageViewModel(){
        super();
    }

    /**
     * userId must be non-null, since toString is called on it both here and in the callbacks.
     */
    public MessageViewModel(Long userId){
        super();
        mDao = AppDatabase.getInstance().getMessageDao();
        // Loads pages of 50, with an initial load of 50, and keeps at most 500 messages;
        // placeholders are off.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(50)
                .setInitialLoadSizeHint(50)
                .setMaxSize(500)
                .setEnablePlaceholders(false)
                .build();
        messageList= new LivePagedListBuilder<>(
                mDao.getChatHistory(UserInfoHolder.getMyProfile().id, userId.toString()), config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<Message>() {
            @Override
            public void onZeroItemsLoaded() {
                super.onZeroItemsLoaded();
                // A null time requests history with no starting point, since nothing is cached.
                TransDApp.getMessageService().getMessageHistory(userId.toString(), null);
            }

            @Override
            public void onItemAtFrontLoaded(Message itemAtFront) {
                super.onItemAtFrontLoaded(itemAtFront);
            }

            @Override
            public void onItemAtEndLoaded(Message itemAtEnd) {
                super.onItemAtEndLoaded(itemAtEnd);
                // The last loaded message's time, as a GMT string, becomes the cursor for the next
                // history request.
                String gmtTime = TimeTool.toGMTTime(itemAtEnd.time);
                TransDApp.getMessageService().getMessageHistory(userId.toString(),gmtTime);
            }
        }).build();

    }
}
