package com.raltetix.common.jee.configuration;

import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Copia de respaldo de un archivo de configuración xml (archivo + ".bak") mientras se carga y se
 * reescribe encriptado, para poder restaurarlo si la reescritura falla.
 */
public class JEEXmlBackupHelper {

	private static final Logger logger = Logger.getLogger(JEEXmlBackupHelper.class.getName());
	private static final String BACKUP_SUFFIX = ".bak";

	private File original;
	private File backup;

	public JEEXmlBackupHelper(String path) {
		this.original = new File(path);
		// The backup sits next to the original with a ".bak" suffix. FileUtils.copyFile overwrites
		// an existing file of that name.
		this.backup = new File(path + BACKUP_SUFFIX);
	}

	public void makeBackup() throws SystemException {
		try {
			FileUtils.copyFile(original, backup);
		} catch (IOException e) {
			throw new SystemException("<<Error creando copia de respaldo de: " + original + ">>", e);
		}
	}

	public void recoveryFromBackup() throws SystemException {
		try {
			FileUtils.copyFile(backup, original);
		} catch (IOException e) {
			throw new SystemException("<<Error restaurando copia de respaldo de: " + original + ">>", e);
		}
	}

	public void deleteBackup() {
		// A failed delete is only logged, so a stale .bak may remain until the next makeBackup
		// overwrites it.
		if (backup.exists() && !backup.delete()) {
			logger.warn("<<No se pudo eliminar la copia de respaldo: " + backup + ">>");
		}
	}
}
