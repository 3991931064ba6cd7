/*
 * Jackson TypeReference subclass that keeps the ArrayList<ProductDetailsData> type for reading
 * JSON arrays.
 */
package com.meldatro.apps.foodexpenseaccountbook.manager;

import com.meldatro.apps.foodexpenseaccountbook.data.ProductDetailsData;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public final class InAppItemListType extends TypeReference<ArrayList<ProductDetailsData>> {
}
