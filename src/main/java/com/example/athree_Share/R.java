package com.example.athree_Share;

public final class R
{
	public final static class color
	{
		private color()
		{
			
		}
		
		public final static int tiktok_loading_view_background;
		
		public final static int tiktok_loading_view_text_color;
		
		public final static int tiktok_network_error_button_color;
		
		public final static int tiktok_network_error_content_color;
		
		public final static int tiktok_network_error_dialog_bg;
		
		public final static int tiktok_network_error_title_color;
		
		static
		{
			tiktok_loading_view_background = 0x7f05005a;
			tiktok_loading_view_text_color = 0x7f05005b;
			tiktok_network_error_button_color = 0x7f05005c;
			tiktok_network_error_content_color = 0x7f05005d;
			tiktok_network_error_dialog_bg = 0x7f05005e;
			tiktok_network_error_title_color = 0x7f05005f;
		}
	}
	
	public final static class xml
	{
		private xml()
		{
			
		}
		
		public final static int file_paths_public;
		
		static
		{
			file_paths_public = 0x7f0e0002;
		}
	}
	
	public final static class id
	{
		private id()
		{
			
		}
		
		public final static int face_group_tab_icon;
		
		public final static int tiktok_cancel;
		
		public final static int tiktok_open_auth_tv_confirm;
		
		public final static int tiktok_open_auth_tv_content;
		
		public final static int tiktok_open_auth_tv_title;
		
		public final static int tiktok_open_header_view;
		
		public final static int tiktok_open_loading_group;
		
		public final static int tiktok_open_rl_container;
		
		static
		{
			face_group_tab_icon = 0x7f080071;
			tiktok_cancel = 0x7f08010b;
			tiktok_open_auth_tv_confirm = 0x7f08010c;
			tiktok_open_auth_tv_content = 0x7f08010d;
			tiktok_open_auth_tv_title = 0x7f08010e;
			tiktok_open_header_view = 0x7f08010f;
			tiktok_open_loading_group = 0x7f080110;
			tiktok_open_rl_container = 0x7f080111;
		}
	}
	
	public final static class layout
	{
		private layout()
		{
			
		}
		
		public final static int face_group_icon;
		
		public final static int tiktok_layout_open_loading_view;
		
		public final static int tiktok_layout_open_network_error_dialog;
		
		public final static int tiktok_layout_open_web_authorize;
		
		static
		{
			face_group_icon = 0x7f0a0049;
			tiktok_layout_open_loading_view = 0x7f0a005e;
			tiktok_layout_open_network_error_dialog = 0x7f0a005f;
			tiktok_layout_open_web_authorize = 0x7f0a0060;
		}
	}
	
	public final static class string
	{
		private string()
		{
			
		}
		
		public final static int app_name;
		
		public final static int tiktok_loading;
		
		public final static int tiktok_open_error_tips_cancel;
		
		public final static int tiktok_open_network_error_confirm;
		
		public final static int tiktok_open_network_error_tips;
		
		public final static int tiktok_open_network_error_title;
		
		public final static int tiktok_open_ssl_cancel;
		
		public final static int tiktok_open_ssl_continue;
		
		public final static int tiktok_open_ssl_error;
		
		public final static int tiktok_open_ssl_expired;
		
		public final static int tiktok_open_ssl_mismatched;
		
		public final static int tiktok_open_ssl_notyetvalid;
		
		public final static int tiktok_open_ssl_ok;
		
		public final static int tiktok_open_ssl_untrusted;
		
		public final static int tiktok_open_ssl_warning;
		
		static
		{
			app_name = 0x7f0b001f;
			tiktok_loading = 0x7f0b003f;
			tiktok_open_error_tips_cancel = 0x7f0b0040;
			tiktok_open_network_error_confirm = 0x7f0b0041;
			tiktok_open_network_error_tips = 0x7f0b0042;
			tiktok_open_network_error_title = 0x7f0b0043;
			tiktok_open_ssl_cancel = 0x7f0b0044;
			tiktok_open_ssl_continue = 0x7f0b0045;
			tiktok_open_ssl_error = 0x7f0b0046;
			tiktok_open_ssl_expired = 0x7f0b0047;
			tiktok_open_ssl_mismatched = 0x7f0b0048;
			tiktok_open_ssl_notyetvalid = 0x7f0b0049;
			tiktok_open_ssl_ok = 0x7f0b004a;
			tiktok_open_ssl_untrusted = 0x7f0b004b;
			tiktok_open_ssl_warning = 0x7f0b004c;
		}
	}
	
	public final static class drawable
	{
		private drawable()
		{
			
		}
		
		public final static int alert_bg;
		
		public final static int emoji_default;
		
		public final static int indicator_point_nomal;
		
		public final static int indicator_point_select;
		
		public final static int message_send_fail;
		
		public final static int page_selected;
		
		public final static int page_unselected;
		
		public final static int selector_face_text;
		
		public final static int tiktok_icon_web_authorize_titlebar_back;
		
		public final static int tiktok_selector_web_authorize_titlebar_back;
		
		public final static int trans_bg;
		
		public final static int voice_msg_playing_1;
		
		public final static int voice_msg_playing_2;
		
		public final static int voice_msg_playing_3;
		
		static
		{
			alert_bg = 0x7f070058;
			emoji_default = 0x7f070099;
			indicator_point_nomal = 0x7f07009b;
			indicator_point_select = 0x7f07009c;
			message_send_fail = 0x7f07009d;
			page_selected = 0x7f0700ac;
			page_unselected = 0x7f0700ad;
			selector_face_text = 0x7f0700b1;
			tiktok_icon_web_authorize_titlebar_back = 0x7f0700c2;
			tiktok_selector_web_authorize_titlebar_back = 0x7f0700c3;
			trans_bg = 0x7f0700c6;
			voice_msg_playing_1 = 0x7f0700e1;
			voice_msg_playing_2 = 0x7f0700e2;
			voice_msg_playing_3 = 0x7f0700e3;
		}
	}
	
	public final static class array
	{
		private array()
		{
			
		}
		
		public final static int emoji_filter;
		
		public final static int group_join_type;
		
		static
		{
			emoji_filter = 0x7f020000;
			group_join_type = 0x7f020001;
		}
	}
}
