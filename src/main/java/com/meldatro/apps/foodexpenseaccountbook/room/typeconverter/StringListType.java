package com.meldatro.apps.foodexpenseaccountbook.room.typeconverter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

/**
 * Subclassing TypeReference keeps the ArrayList<String> element type at runtime so Jackson can
 * read a JSON array into a list of strings.
 */
public final class StringListType extends TypeReference<ArrayList<String>> {
}
