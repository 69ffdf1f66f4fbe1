/*
 * Declares LocationManage, a public class with no fields or methods.
 */
package com.eldedor.medical.utils;

public class LocationManage {
}
