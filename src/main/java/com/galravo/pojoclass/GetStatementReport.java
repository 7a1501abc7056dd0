package com.galravo.pojoclass;

/**
 * Reply to reports/StatementReport. No field is read yet.
 */
public class GetStatementReport {
}
