// Added by the app to its course message pages once it has passed them their values
// (course_message.html: shows the conversation's messages, then reports that the page is ready;
// message_reply.html: hands every change of the reply back to the app).
(function () {
  var app = window.MobileApp;

  function escapeText(text) {
    var div = document.createElement('div');
    div.textContent = text || '';
    return div.innerHTML;
  }

  var list = document.getElementById('messages');
  if (list) {
    window.showMessages = function () {
      var html = '';
      var messages = messagePage.messages || [];
      for (var i = 0; i < messages.length; i++) {
        var m = messages[i];
        var avatar = m.userAvatar ? ' style="background-image:url(\'' + escapeText(m.userAvatar) + '\')"' : '';
        html += '<div class="message"><div class="avatar"' + avatar + '>' + (m.userAvatar ? '' : escapeText(m.userInitial)) + '</div>'
            + '<div><div class="name">' + escapeText(m.userName) + '</div><div class="date">' + escapeText(m.messageDate) + '</div>'
            + '<div class="content">' + (m.messageContent || '') + '</div></div></div>';
      }
      list.innerHTML = html;
      showSkeleton(false);
      if (app && app.hideSkeleton) {
        app.hideSkeleton();
      }
    };
    window.showMessages();
  }

  var editor = document.getElementById('editor');
  if (editor) {
    var send = function () {
      if (app && app.sendData) {
        app.sendData(editor.innerHTML);
      }
    };
    editor.addEventListener('input', send);
  }
})();
