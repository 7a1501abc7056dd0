package com.galravo.pojoclass;

/**
 * Reply to OperatorServices/SubCategories.
 */
public class SubCategoryResponse {
}
