// Download of a FileDownloadHyperlink: asks the attachment's size and name, then fetches it.
FR.downloadHyperlink = function (id) {
    FR.ajax({
        url: FR.servletURL,
        data: {op: 'fr_attach', cmd: 'ah_info', id: id},
        complete: function (res) {
            var info = FR.jsonDecode(res.responseText);
            if (info.success) {
                window.location.href = FR.servletURL + '?op=fr_attach&cmd=ah_download&id=' + id;
            } else {
                FR.Msg.toast(info.error_msg);
            }
        }
    });
};
