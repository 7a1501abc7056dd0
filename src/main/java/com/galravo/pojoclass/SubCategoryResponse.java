package com.galravo.pojoclass;

/**
 * Reply to OperatorServices/SubCategories. No field is read yet.
 */
public class SubCategoryResponse {
}
