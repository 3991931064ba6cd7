package com.meldatro.apps.foodexpenseaccountbook.room.typeconverter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

/**
 * TypeConverters
 */
public final class BitmapConverters$jsonToList$1 extends TypeReference<ArrayList<String>> {
}
