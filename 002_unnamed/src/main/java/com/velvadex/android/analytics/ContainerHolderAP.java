/*
 * Keeps the last loaded container holder in one static field, which is null until APMobileWrapper
 * sets it.
 */
package com.velvadex.android.analytics;

import com.google.android.gms.tagmanager.ContainerHolder;

class ContainerHolderAP {

    private static ContainerHolder containerHolder;

    private ContainerHolderAP(){}

    public static ContainerHolder getContainerHolder(){
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder c){
        containerHolder = c;
    }
}
