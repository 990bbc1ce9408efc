package com.fensavio.amxsreader.utils;

/**
 * Start-up steps hand over to the next one through UpdateAppInterface.
 */
public class UpdateApp {

    public interface UpdateAppInterface {
        /**
         * Called when the previous step is done; response and data may be empty.
         */
        void Next(String response, Object data);
    }
}
