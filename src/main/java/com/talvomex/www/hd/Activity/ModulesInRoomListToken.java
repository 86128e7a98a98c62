/*
 * Gson type token for an ArrayList of ModulesInRoom, used by MaterialMessageHandler to parse the
 * room modules reply.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ModulesInRoom;

import java.util.ArrayList;

class ModulesInRoomListToken extends TypeToken<ArrayList<ModulesInRoom>> {
    final MaterialMessageHandler handler;

    ModulesInRoomListToken(MaterialMessageHandler handler) {
        this.handler = handler;
    }
}
