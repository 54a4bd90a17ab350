// Wires the editor page up: the toolbar buttons format the selection, and every change of the
// text is handed to the app through window.MobileApp.sendData(html).
(function () {
  var editor = document.getElementById('editor');

  function sendData() {
    if (window.MobileApp && window.MobileApp.sendData) {
      window.MobileApp.sendData(editor.innerHTML);
    }
  }

  var buttons = document.querySelectorAll('#toolbar button');
  for (var i = 0; i < buttons.length; i++) {
    buttons[i].addEventListener('mousedown', function (event) {
      event.preventDefault();
      document.execCommand(this.getAttribute('data-command'), false, null);
      sendData();
    });
  }
  editor.addEventListener('input', sendData);
  editor.addEventListener('blur', sendData);
  editor.focus();
})();
