// Stand-in for the Gensee live SDK (ServiceType), not the maker's code.
package com.gensee.common;

public enum ServiceType {
    ST_WEBCAST, ST_TRAINING
}
