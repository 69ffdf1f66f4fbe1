/*
 * Declares lifecycle calls ready, start, stop and deleteOldFile plus amplitude and file-path
 * queries; no call order is enforced here.
 */
package com.eldedor.medical.interfaces.discover;

public interface RecordStrategy {

    double getAmplitude();
    String getFilePath();

    void start();
    void stop();
    void ready();
    void deleteOldFile();

}
