// Stand-in for Google Play services' Api (see README).
package com.google.android.gms.common.api;

public class Api {
}
