/*
 * Takes a File but stores nothing; the class holds no state.
 */
package com.galravia.configuration;

import java.io.File;

public class LangFile {

    public LangFile(File file){
    }
}
