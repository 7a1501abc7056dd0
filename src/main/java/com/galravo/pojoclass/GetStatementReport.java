package com.galravo.pojoclass;

/**
 * Reply to reports/StatementReport.
 */
public class GetStatementReport {
}
