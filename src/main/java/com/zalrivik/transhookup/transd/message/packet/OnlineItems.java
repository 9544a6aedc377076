/*
 * Holds a list of ContactOnlineStatus entries on an IQ and builds no child XML. add skips entries
 * the list already contains according to its contains check.
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.proto.ContactOnlineStatus;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class OnlineItems extends IQ {
    public OnlineItems(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    public void add(ContactOnlineStatus status){
        // Duplicates are detected with List.contains, which uses ContactOnlineStatus equality.
        if(!onlineStatusList.contains(status)){
            onlineStatusList.add(status);
        }
    }

    public List<ContactOnlineStatus> getOnlineStatusList(){
        // This recreates the list if the field is ever null, so callers always get a non-null
        // list.
        if(onlineStatusList == null){
            onlineStatusList = new ArrayList<>();
        }
        return onlineStatusList;
    }

    private List<ContactOnlineStatus> onlineStatusList = new ArrayList<>();

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
}
