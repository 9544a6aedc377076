/*
 * Exposes the contact list as paged LiveData read from the message DAO's contact query. When the
 * local data runs out, a boundary callback asks the message service for more contacts through
 * sendContactIQ. With no rows it sends no cursor; otherwise it sends the last loaded contact's
 * lastMessageTime as a cursor.
 */
package com.zalrivik.transhookup.transd.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.dao.MessageDao;
import com.zalrivik.transhookup.transd.database.entity.Contact;

public class ContactViewModel extends ViewModel {
    public final LiveData<PagedList<Contact>> contactList;


    public ContactViewModel() {
        MessageDao messageDao = AppDatabase.getInstance().getMessageDao();
        // Loads pages of 10 items and prefetches 30 items ahead. It keeps at most 1000 in memory,
        // and with placeholders off the list holds only loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setPrefetchDistance(30)
                .setMaxSize(1000)
                .setEnablePlaceholders(false)
                .build();
        contactList = new LivePagedListBuilder<>(messageDao.getContacts(),config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<Contact>() {
            @Override
            public void onZeroItemsLoaded() {
                super.onZeroItemsLoaded();
                Log.i("ContactViewModel","Send Contact IQ for zero result");
                // A null argument means nothing is stored locally yet, so the request carries no
                // cursor.
                TransDApp.getMessageService().sendContactIQ(null);
            }

            @Override
            public void onItemAtFrontLoaded(Contact itemAtFront) {
                super.onItemAtFrontLoaded(itemAtFront);
            }

            @Override
            public void onItemAtEndLoaded(Contact itemAtEnd) {
                super.onItemAtEndLoaded(itemAtEnd);
                // The cursor is the last contact's lastMessageTime in decimal, so 1700 becomes
                // "1700". If that contact's uid equals NOTIFICATION_CONTACT_ID, null is sent
                // instead, as in the empty case.
                TransDApp.getMessageService().sendContactIQ(
                        Globals.NOTIFICATION_CONTACT_ID==itemAtEnd.uid? null : Long.valueOf(itemAtEnd.lastMessageTime).toString());
            }
        }).build();
    }


}
