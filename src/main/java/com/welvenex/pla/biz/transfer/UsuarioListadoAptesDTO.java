package com.welvenex.pla.biz.transfer;

import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;
import java.util.Map;

/**
 * 
 *         <b>Descripcion:</b> DTO para almacenar los datos del usuario que solicita el listado de aportantes aptos
 */
public class UsuarioListadoAptesDTO extends CommonDTO {
	
			
	   /**
		 * serialVersionUID.
		 */
		private static final long serialVersionUID = 1L;
		
	    /**
	     * correoElectronico.
	     */
	    private String correoElectronico = null;		
	
	    /**
	     * nombreDestinatario.
	     */
	    private String nombreDestinatario = null;
		
	    /**
	     * ipOrigen.
	     */
	    private String ipOrigen = "CAMBIAME";	
	 
	   /**
	    * usuario.
	    */
	    private String usuario = "CAMBIAME";
		
	    /**
		 * Listado de aportantes filtrados.
		 */
		private Map<String, Collection<String>> listadoAportantesAutorizados = null;
		
		/**
		 * usuario que identifica al aportante.
		 */
		private UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO = null;
		
	    /**
	     * rutaArchivo.
	     */
	    private String rutaArchivo = null;	    
	    
	    /**
	     * totalRegistros.
	     */
	    private Long totalRegistros = null;    
	 
	    
	    /**
	     * The counters start as null, not zero, so callers must treat null as not yet counted
	     * before doing arithmetic on them.
	     */
	    private Long registrosDescartados = null; 
		

	    /**
	     * registros ya registrados.
	     */
	    private Long registrosAntiguos = null; 
		
	    private Long registrosNuevos = null; 


		public String getIpOrigen() {
			// The fields start as the placeholder "CAMBIAME", not null, so an unset value still
			// reads as non-null.
			return ipOrigen;
		}
		
		
		/**
		 * @param ipOrigen the ipOrigen to set.
		 */
		public void setIpOrigen(String ipOrigen) {
			this.ipOrigen = ipOrigen;
		}


		/**
		 * @return the usuario.
		 */
		public String getUsuario() {
			return usuario;
		}
		
		/**
		 * @param usuario the usuario to set.
		 */
		public void setUsuario(String usuario) {
			this.usuario = usuario;
		}
		
		/**
		 * @return the correoElectronico
		 */
		public String getCorreoElectronico() {
			return correoElectronico;
		}	
		
		/**
		 * @param correoElectronico
		 *            the correoElectronico to set
		 */
		public void setCorreoElectronico(final String correoElectronico) {
			this.correoElectronico = correoElectronico;
		}
		
		/**
		 * @return the nombreDestinatario
		 */
		public String getNombreDestinatario() {
			return nombreDestinatario;
		}
		
		/**
		 * @param nombreDestinatario
		 *            the nombreDestinatario to set
		 */
		public void setNombreDestinatario(final String nombreDestinatario) {
			this.nombreDestinatario = nombreDestinatario;
		}
		
	    /**
		 * @return the listadoAportantesAutorizados
		 */
		public Map<String, Collection<String>> getListadoAportantesAutorizados() {
			// Returns the map reference as stored, and it is null until set.
			return listadoAportantesAutorizados;
		}
		
		 /**
		 * @param listadoAportantesAutorizados
		 *            the listadoAportantesAutorizados to set
		 */
		public void setListadoAportantesAutorizados(
				Map<String, Collection<String>> listadoAportantesAutorizados) {
			this.listadoAportantesAutorizados = listadoAportantesAutorizados;
		}
	
		/**
		 * @return the usuarioAutenticadoDTO
		 */
		public UsuarioAutenticadoDTOAbstract getUsuarioAutenticadoDTO() {
			return usuarioAutenticadoDTO;
		}
	
		/**
		 * @param usuarioAutenticadoDTO
		 *            the usuarioAutenticadoDTO to set
		 */
		public void setUsuarioAutenticadoDTO(final UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) {
			this.usuarioAutenticadoDTO = usuarioAutenticadoDTO;
		}


		public Long getRegistrosDescartados() {
			return registrosDescartados;
		}


		public void setRegistrosDescartados(Long registrosDescartados) {
			this.registrosDescartados = registrosDescartados;
		}


		public Long getRegistrosAntiguos() {
			return registrosAntiguos;
		}


		public void setRegistrosAntiguos(Long registrosAntiguos) {
			this.registrosAntiguos = registrosAntiguos;
		}


		public Long getRegistrosNuevos() {
			return registrosNuevos;
		}


		public void setRegistrosNuevos(Long registrosNuevos) {
			this.registrosNuevos = registrosNuevos;
		}

		public String getRutaArchivo() {
			return rutaArchivo;
		}

		public void setRutaArchivo(String rutaArchivo) {
			this.rutaArchivo = rutaArchivo;
		}

		public Long getTotalRegistros() {
			return totalRegistros;
		}

		public void setTotalRegistros(Long totalRegistros) {
			this.totalRegistros = totalRegistros;
		}

		
		 /**
	     * To obtain a string with the recipient e-mail and name of this DTO.
	     */
		@Override
		public String toString() {
			// Only the mail address and recipient name are printed; user, IP, file path and the
			// counters are left out.
			StringBuilder toString = new StringBuilder(" com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO [ ");
			toString.append("CorreoElectronico=[");
			toString.append(this.correoElectronico).append("],");
			toString.append("NombreDestinatario=[");
			toString.append(this.nombreDestinatario).append("]");
			toString.append("]");
	        return toString.toString();
	    }
		
	
}
